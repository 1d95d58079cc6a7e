/*
 * Draws five closed shapes in a 477 by 477 unit box, either filled or, through drawStroke,
 * outlined only, scaled evenly to fit width and height and centred at x, y. draw sets the static
 * scale, then for each shape rebuilds the one static path, scales it with the static matrix, draws
 * it, and resets both static paints with applySettings. The outlineOnly flag decides whether each
 * shape is filled with a transparent stroke or only stroked with borderColor and borderWidth.
 * Every canvas save is matched by a restore, so the canvas ends in the state it started in.
 */
package app.vector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public class PinwheelIcon extends BaseIcon
{
	/**
	 * Static, so all instances share these paints, the path, the matrix and scale, and each draw
	 * call overwrites them.
	 */
	public static final Paint fillPaint = new Paint();
	public static final Paint strokePaint = new Paint();
	public static final Path path = new Path();
	public static final Matrix matrix = new Matrix();

	public static float scale;

	/**
	 * Both paints get this filter, not an inherited one; while it stays null, no filter is
	 * applied.
	 */
	public static ColorFilter localColorFilter = null;

	@Override
	public void draw(Canvas canvas, float width, float height, float x, float y, boolean clip)
	{
		float scaleX = width / 477f;
		float scaleY = height / 477f;
		// For width 954 and height 477, scaleX is 2 and scaleY is 1, so scale is 1 and the square
		// is shifted right by (954 - 477) / 2 = 238.5.
		scale = scaleX < scaleY ? scaleX : scaleY;

		applySettings();

		canvas.save();
		canvas.translate(((width - 477f * scale) / 2f) + x, ((height - 477f * scale) / 2f) + y);

		matrix.reset();
		// Paths are scaled through this matrix rather than the canvas, so borderWidth stays in
		// pixels and does not grow with scale.
		matrix.setScale(scale, scale);

		canvas.save();
		// Same stroke state as applySettings(3, 2, 0, 1): the zero alpha hides the stroke when
		// filling, and the miter limit grows with scale.
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		strokePaint.setStrokeJoin(Paint.Join.MITER);
		strokePaint.setStrokeMiter(4f * scale);
		canvas.scale(1f, 1f);

		{
			// Two of these three saves are undone only after the last shape; the third is matched
			// by the restore just after the first shape.
			canvas.save();
			canvas.save();
			canvas.save();
			path.reset();
			path.moveTo(238.42f, 165.79f);
			path.cubicTo(238.42f, 165.79f, 292.54f, 81.19f, 256.83f, 22.75f);
			path.cubicTo(243.15f, 0.36f, 213.9f, -6.71f, 191.5f, 6.98f);
			path.cubicTo(175.46f, 16.78f, 167.28f, 34.58f, 168.97f, 52.12f);
			path.cubicTo(154.14f, 42.61f, 134.57f, 41.76f, 118.52f, 51.56f);
			path.cubicTo(96.13f, 65.25f, 89.06f, 94.49f, 102.75f, 116.89f);
			path.cubicTo(138.45f, 175.33f, 238.42f, 165.79f, 238.42f, 165.79f);
			path.transform(matrix);
			// Color and width are set again for every shape because the applySettings call after
			// each shape resets strokePaint to a hairline.
			if (outlineOnly)
			{
				strokePaint.setColor(borderColor);
				strokePaint.setStrokeWidth(borderWidth);
				canvas.drawPath(path, strokePaint);
			}
			else
			{
				// fillPaint's color is never set, so after reset it fills with the Paint default,
				// opaque black, passed through localColorFilter if one is set.
				canvas.drawPath(path, fillPaint);
				canvas.drawPath(path, strokePaint);
			}
			canvas.restore();
			// Resets both paints before the next shape, so settings from one shape never leak into
			// the next.
			applySettings(3, 2, 0, 1);
			canvas.save();
			path.reset();
			path.moveTo(260.8f, 202.42f);
			path.cubicTo(260.8f, 202.42f, 206.69f, 287.02f, 242.39f, 345.46f);
			path.cubicTo(256.07f, 367.86f, 285.32f, 374.92f, 307.72f, 361.24f);
			path.cubicTo(323.77f, 351.43f, 331.94f, 333.64f, 330.25f, 316.1f);
			path.cubicTo(345.09f, 325.61f, 364.65f, 326.45f, 380.7f, 316.65f);
			path.cubicTo(403.09f, 302.97f, 410.16f, 273.72f, 396.48f, 251.33f);
			path.cubicTo(360.77f, 192.88f, 260.8f, 202.42f, 260.8f, 202.42f);
			path.transform(matrix);
			if (outlineOnly)
			{
				strokePaint.setColor(borderColor);
				strokePaint.setStrokeWidth(borderWidth);
				canvas.drawPath(path, strokePaint);
			}
			else
			{
				canvas.drawPath(path, fillPaint);
				canvas.drawPath(path, strokePaint);
			}
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			path.reset();
			path.moveTo(426.74f, 126f);
			path.cubicTo(416.94f, 109.95f, 399.14f, 101.78f, 381.6f, 103.47f);
			path.cubicTo(391.11f, 88.63f, 391.96f, 69.07f, 382.16f, 53.02f);
			path.cubicTo(368.47f, 30.62f, 339.23f, 23.56f, 316.83f, 37.24f);
			path.cubicTo(258.39f, 72.95f, 267.93f, 172.92f, 267.93f, 172.92f);
			path.cubicTo(267.93f, 172.92f, 352.53f, 227.03f, 410.97f, 191.33f);
			path.cubicTo(433.36f, 177.65f, 440.43f, 148.4f, 426.74f, 126f);
			path.transform(matrix);
			if (outlineOnly)
			{
				strokePaint.setColor(borderColor);
				strokePaint.setStrokeWidth(borderWidth);
				canvas.drawPath(path, strokePaint);
			}
			else
			{
				canvas.drawPath(path, fillPaint);
				canvas.drawPath(path, strokePaint);
			}
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			path.reset();
			path.moveTo(117.62f, 264.75f);
			path.cubicTo(108.11f, 279.58f, 107.26f, 299.15f, 117.07f, 315.19f);
			path.cubicTo(130.75f, 337.59f, 160f, 344.65f, 182.39f, 330.97f);
			path.cubicTo(240.84f, 295.27f, 231.3f, 195.3f, 231.3f, 195.3f);
			path.cubicTo(231.3f, 195.3f, 146.7f, 141.18f, 88.26f, 176.89f);
			path.cubicTo(65.86f, 190.57f, 58.8f, 219.82f, 72.48f, 242.21f);
			path.cubicTo(82.29f, 258.26f, 100.08f, 266.44f, 117.62f, 264.75f);
			path.transform(matrix);
			if (outlineOnly)
			{
				strokePaint.setColor(borderColor);
				strokePaint.setStrokeWidth(borderWidth);
				canvas.drawPath(path, strokePaint);
			}
			else
			{
				canvas.drawPath(path, fillPaint);
				canvas.drawPath(path, strokePaint);
			}
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			path.reset();
			// Unlike the other four shapes, this one is a long thin band: a run of curves out to
			// the lower left, a straight edge, then curves back to the starting point.
			path.moveTo(216.7f, 316.86f);
			path.cubicTo(216.05f, 318.31f, 215.38f, 319.94f, 214.56f, 321.67f);
			path.cubicTo(213.71f, 323.38f, 212.86f, 325.25f, 211.79f, 327.18f);
			path.cubicTo(209.76f, 331.07f, 207.22f, 335.32f, 204.19f, 339.74f);
			path.cubicTo(201.17f, 344.17f, 197.65f, 348.76f, 193.65f, 353.34f);
			path.cubicTo(189.65f, 357.92f, 185.17f, 362.49f, 180.29f, 366.93f);
			path.cubicTo(175.41f, 371.37f, 170.13f, 375.67f, 164.57f, 379.77f);
			path.cubicTo(159.01f, 383.85f, 153.16f, 387.72f, 147.17f, 391.35f);
			path.cubicTo(135.2f, 398.6f, 122.62f, 404.82f, 110.57f, 409.97f);
			path.cubicTo(98.52f, 415.12f, 86.98f, 419.21f, 77.03f, 422.33f);
			path.cubicTo(67.07f, 425.46f, 58.7f, 427.63f, 52.91f, 428.98f);
			path.cubicTo(50.02f, 429.66f, 47.78f, 430.13f, 46.3f, 430.42f);
			path.cubicTo(45.59f, 430.55f, 45.05f, 430.66f, 44.68f, 430.72f);
			path.cubicTo(44.49f, 430.76f, 44.43f, 430.76f, 44.38f, 430.76f);
			path.cubicTo(44.33f, 430.77f, 44.23f, 430.79f, 44.24f, 430.78f);
			path.lineTo(58.44f, 477.96f);
			path.cubicTo(58.44f, 477.96f, 58.73f, 477.85f, 59.28f, 477.63f);
			path.cubicTo(59.76f, 477.43f, 60.46f, 477.13f, 61.39f, 476.74f);
			path.cubicTo(63.16f, 475.97f, 65.67f, 474.85f, 68.79f, 473.38f);
			path.cubicTo(75.03f, 470.43f, 83.71f, 466.08f, 93.79f, 460.37f);
			path.cubicTo(103.87f, 454.67f, 115.36f, 447.61f, 127.13f, 439.29f);
			path.cubicTo(138.91f, 430.99f, 150.98f, 421.42f, 162.16f, 410.89f);
			path.cubicTo(167.75f, 405.63f, 173.13f, 400.15f, 178.14f, 394.51f);
			path.cubicTo(183.15f, 388.86f, 187.79f, 383.07f, 191.97f, 377.25f);
			path.cubicTo(196.15f, 371.43f, 199.85f, 365.58f, 203.02f, 359.87f);
			path.cubicTo(206.2f, 354.17f, 208.84f, 348.6f, 210.98f, 343.37f);
			path.cubicTo(213.13f, 338.14f, 214.79f, 333.25f, 216.01f, 328.87f);
			path.cubicTo(216.67f, 326.7f, 217.13f, 324.61f, 217.61f, 322.72f);
			path.cubicTo(218.06f, 320.81f, 218.39f, 319.04f, 218.72f, 317.47f);
			path.cubicTo(219.29f, 314.27f, 219.69f, 311.78f, 219.88f, 310.06f);
			path.cubicTo(220.09f, 308.35f, 220.21f, 307.44f, 220.21f, 307.44f);
			path.cubicTo(220.21f, 307.44f, 219.9f, 308.31f, 219.34f, 309.94f);
			path.cubicTo(218.81f, 311.56f, 217.89f, 313.91f, 216.7f, 316.86f);
			path.transform(matrix);
			if (outlineOnly)
			{
				strokePaint.setColor(borderColor);
				strokePaint.setStrokeWidth(borderWidth);
				canvas.drawPath(path, strokePaint);
			}
			else
			{
				canvas.drawPath(path, fillPaint);
				canvas.drawPath(path, strokePaint);
			}
			canvas.restore();
			applySettings(3, 2, 0, 1);
			// These two restores close the outer saves opened before the first shape, bringing the
			// canvas back to the state set before the shapes.
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.restore();
			applySettings(3, 2, 0, 1);
			// Each following save and restore pair leaves the canvas unchanged; only the
			// applySettings after it changes state, resetting both paints again.
			canvas.save();
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			canvas.restore();
			applySettings(3, 2, 0, 1);
			canvas.save();
			canvas.restore();
			applySettings(3, 2, 0, 1);
		}
		// Undoes the save made before the stroke setup; applySettings then resets the paints, and
		// the last restore removes the centring translation.
		canvas.restore();
		applySettings();
		canvas.restore();
	}

	@Override
	public void drawStroke(Canvas canvas, float width, float height, float x, float y, boolean clip)
	{
		// The flag is cleared only after draw returns normally, so draw sees outlineOnly as true
		// for every shape.
		outlineOnly = true;
		draw(canvas, width, height, x, y, clip);
		outlineOnly = false;
	}

	// Resets both paints, then applies the given stroke options (0 join, 1 miter, 2 cap, 3 transparent color).
	public static void applySettings(Integer... options)
	{
		// Option 1 reads the static scale, so scale must be computed before this runs with that
		// option, as draw does.
		fillPaint.reset();
		strokePaint.reset();

		if (localColorFilter != null)
		{
			fillPaint.setColorFilter(localColorFilter);
			strokePaint.setColorFilter(localColorFilter);
		}

		fillPaint.setAntiAlias(true);
		strokePaint.setAntiAlias(true);

		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint.setStyle(Paint.Style.STROKE);

		for (int option : options)
		{
			switch (option)
			{
				case 0:
					strokePaint.setStrokeJoin(Paint.Join.MITER);
					break;
				case 1:
					strokePaint.setStrokeMiter(4f * scale);
					break;
				case 2:
					strokePaint.setStrokeCap(Paint.Cap.BUTT);
					break;
				case 3:
					strokePaint.setColor(Color.argb(0, 0, 0, 0));
					break;
			}
		}
	}
}
