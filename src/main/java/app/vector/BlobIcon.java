/*
 * Draws one filled, closed four-curve shape drawn in a 510 by 504 unit box, scaled evenly to fit
 * width and height and centred at x, y. draw sets the static scale, resets the static paints
 * through applySettings, and builds the shape in the static path, scaled by the static matrix.
 * Every canvas save is matched by a restore.
 */
package app.vector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public class BlobIcon extends BaseIcon
{
	public static final Paint fillPaint = new Paint();
	public static final Paint strokePaint = new Paint();
	public static final Path path = new Path();
	public static final Matrix matrix = new Matrix();

	public static float scale;

	@Override
	public void draw(Canvas canvas, float width, float height, float x, float y, boolean clip)
	{
		float scaleX = width / 510f;
		float scaleY = height / 504f;
		// The smaller ratio keeps the whole shape inside both bounds; for width 255 and height
		// 504, scale is 0.5 and the shape shifts down by (504 - 252) / 2 = 126.
		scale = scaleX < scaleY ? scaleX : scaleY;

		applySettings();

		canvas.save();
		canvas.translate(((width - 510f * scale) / 2f) + x, ((height - 504f * scale) / 2f) + y);

		matrix.reset();
		matrix.setScale(scale, scale);

		canvas.save();
		// Matches what applySettings(3, 2, 0, 1) sets; the zero alpha keeps the stroke pass
		// invisible, so only the fill shows.
		strokePaint.setColor(Color.argb(0, 0, 0, 0));
		strokePaint.setStrokeCap(Paint.Cap.BUTT);
		strokePaint.setStrokeJoin(Paint.Join.MITER);
		strokePaint.setStrokeMiter(4f * scale);
		canvas.scale(1f, 1f);
		// The offset is multiplied by scale because only the path, not the canvas, is scaled.
		canvas.translate(0.5f * scale, -6.67f * scale);

		{
			canvas.save();
			fillPaint.setColor(0xff010101);
			path.reset();
			path.moveTo(246.01f, 6.88f);
			path.cubicTo(246.01f, 6.88f, 506.66f, 237.64f, 510.25f, 253.19f);
			path.cubicTo(513.83f, 268.73f, 371.55f, 531.77f, 236.44f, 510.25f);
			path.cubicTo(102.1f, 488.85f, 2.1f, 271.12f, -0.29f, 251.99f);
			path.cubicTo(35.58f, 218.51f, 246.01f, 6.88f, 246.01f, 6.88f);
			path.transform(matrix);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
			canvas.restore();
			applySettings(3, 2, 0, 1);
			fillPaint.setColor(0xff010101);
		}

		canvas.restore();

		applySettings();
		canvas.restore();
	}

	// Resets both paints, then applies the given stroke options (0 join, 1 miter, 2 cap, 3 transparent color).
	public static void applySettings(Integer... options)
	{
		// Option 1 reads the static scale, so draw must set scale before calling this.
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
