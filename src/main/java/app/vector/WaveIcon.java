/*
 * Draws one filled, closed wave-shaped band in a 513 by 266 unit box, scaled evenly to fit width
 * and height and centred at x, y. draw sets the static scale and resets the static paints through
 * applySettings, then builds the band in the static path and scales it with the static matrix
 * before filling. Every canvas save is matched by a restore.
 */
package app.vector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public class WaveIcon extends BaseIcon
{
	public static final Paint fillPaint = new Paint();
	public static final Paint strokePaint = new Paint();
	public static final Path path = new Path();
	public static final Matrix matrix = new Matrix();

	public static float scale;

	@Override
	public void draw(Canvas canvas, float width, float height, float x, float y, boolean clip)
	{
		float scaleX = width / 513f;
		float scaleY = height / 266f;
		// For width 1026 and height 266, scaleX is 2 and scaleY is 1, so scale is 1 and the band
		// is shifted right by (1026 - 513) / 2 = 256.5.
		scale = scaleX < scaleY ? scaleX : scaleY;

		applySettings();

		canvas.save();
		canvas.translate(((width - 513f * scale) / 2f) + x, ((height - 266f * scale) / 2f) + y);

		matrix.reset();
		matrix.setScale(scale, scale);

		canvas.save();
		// The zero alpha makes the stroke pass invisible, so only the fill is seen.
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		strokePaint.setStrokeJoin(Paint.Join.MITER);
		strokePaint.setStrokeMiter(4f * scale);
		// The small x nudge is multiplied by scale because the canvas is not scaled; the path is
		// scaled through matrix.
		canvas.translate((0.7f + 0f) * scale, (0f + 0f) * scale);
		canvas.scale(1f, 1f);

		{
			canvas.save();
			fillPaint.setColor(0xff020202);
			path.reset();
			path.moveTo(0f, 80.87f);
			path.cubicTo(0f, 80.87f, 48.14f, 94.08f, 123.9f, 74.96f);
			path.cubicTo(183.86f, 60.36f, 239.47f, 28.22f, 264.32f, 18.22f);
			path.cubicTo(307.24f, -0.8f, 334.35f, -1.15f, 358.16f, 0.76f);
			path.cubicTo(391.7f, 2.32f, 431.08f, 13.48f, 452.17f, 21.27f);
			path.cubicTo(464.31f, 25.18f, 476.33f, 30.01f, 486.35f, 34.31f);
			path.cubicTo(502.16f, 41.11f, 513.12f, 46.75f, 513.12f, 46.75f);
			// The right edge is a nearly vertical line down to the lower curved edge, which then
			// runs back to the left edge.
			path.lineTo(513.01f, 228.99f);
			path.cubicTo(513.01f, 228.99f, 432.85f, 186.63f, 371.73f, 180.83f);
			path.cubicTo(319.46f, 178.02f, 293.83f, 181.59f, 247.78f, 207.83f);
			path.cubicTo(210.9f, 226.35f, 180.13f, 241.11f, 125.95f, 257.07f);
			path.cubicTo(107.34f, 261.83f, 52.45f, 272.65f, 0.17f, 262.74f);
			path.cubicTo(0.52f, 263.09f, 0f, 80.87f, 0f, 80.87f);
			path.transform(matrix);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
			canvas.restore();
			applySettings(3, 2, 0, 1);
			fillPaint.setColor(0xff020202);
		}

		canvas.restore();

		applySettings();
		canvas.restore();
	}

	// Resets both paints, then applies the given stroke options (0 join, 1 miter, 2 cap, 3 transparent color).
	public static void applySettings(Integer... options)
	{
		// Reset first, so the paints hold only the antialiasing, styles, optional filter and the
		// given options; option 1 uses the static scale set in draw.
		fillPaint.reset();
		strokePaint.reset();

		if (colorFilter != null)
		{
			fillPaint.setColorFilter(colorFilter);
			strokePaint.setColorFilter(colorFilter);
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
