package com.elvalia.maquiagem.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The magnifier of the landmark view: while a landmark is dragged it shows the picture around the finger, enlarged,
 * in a circle in the top corner away from the finger, with the landmark's position marked at its centre. The
 * landmark is placed at the point the touch maps to in the picture.
 */
class LandmarkLoupe {
    /**
     * The width is set apart from draw()'s own width and decides only which side the loupe goes
     * to.
     */
    private int viewWidth;
    private float touchX;
    private float touchY;
    private float pointX;
    private float pointY;
    private final Matrix imageMatrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Matrix loupeMatrix = new Matrix();
    private final float[] point = new float[2];
    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    LandmarkLoupe() {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
        borderPaint.setColor(0xFFFFFFFF);
    }

    void setViewWidth(int width) {
        viewWidth = width;
    }

    /** The touch at (x, y) on the view, mapped into the picture through the view's image matrix. */
    void setTouchPoint(Matrix matrix, float x, float y) {
        touchX = x;
        touchY = y;
        imageMatrix.set(matrix);
        // The point is kept in picture coordinates, so it stays on the same spot of the picture
        // when the view pans or zooms.
        imageMatrix.invert(inverse);
        point[0] = x;
        point[1] = y;
        inverse.mapPoints(point);
        pointX = point[0];
        pointY = point[1];
    }

    float getPointX() {
        return pointX;
    }

    float getPointY() {
        return pointY;
    }

    /** Follows the view's image matrix after a pan or zoom. */
    void update(Matrix matrix, int width, int height) {
        imageMatrix.set(matrix);
        viewWidth = width;
    }

    /**
     * Draws the loupe: a circle of a quarter of the view's width, {@code zoom} times the view's scale, at the left top
     * corner, or at the right one when the finger is on the left. {@code showFrame} adds no frame when false.
     */
    void draw(Canvas canvas, Bitmap image, Paint pointPaint, int width, int height, boolean showFrame, int zoom) {
        // The radius is an eighth of the shorter side, so the circle is a quarter of it across: a
        // 1080×1920 view gives a radius of 135 px.
        float radius = Math.min(width, height) / 8f;
        if (radius <= 0) return;
        // The centre sits 1.2 radii in from the edges, leaving a gap of a fifth of a radius; the
        // loupe is on the right while the finger is in the left half.
        float centerX = touchX < viewWidth / 2f ? width - radius * 1.2f : radius * 1.2f;
        float centerY = radius * 1.2f;
        point[0] = pointX;
        point[1] = pointY;
        // The landmark's position on the view under the current image matrix.
        imageMatrix.mapPoints(point);
        loupeMatrix.set(imageMatrix);
        // Scaling about the landmark's view point and then moving that point to the centre puts
        // the landmark exactly at the circle's centre.
        loupeMatrix.postScale(zoom, zoom, point[0], point[1]);
        loupeMatrix.postTranslate(centerX - point[0], centerY - point[1]);
        // The save bounds the circular clip; the border is drawn after restore so its stroke is
        // not cut in half at the circle's edge.
        canvas.save();
        clip.reset();
        clip.addCircle(centerX, centerY, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        // Black shows wherever the enlarged picture does not reach.
        canvas.drawColor(0xFF000000);
        canvas.drawBitmap(image, loupeMatrix, null);
        canvas.drawCircle(centerX, centerY, radius / 10f, pointPaint);
        canvas.restore();
        canvas.drawCircle(centerX, centerY, radius, borderPaint);
        if (showFrame) canvas.drawRect(centerX - radius, centerY - radius, centerX + radius, centerY + radius, borderPaint);
    }
}
