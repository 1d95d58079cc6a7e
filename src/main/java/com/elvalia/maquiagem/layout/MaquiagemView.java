package com.elvalia.maquiagem.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the photo with its makeup: the made-up picture that the host draws, and over it the tinted irises that
 * MaqHelper.applyEyeColor hands to the view (each with its matrix into the picture). The landmark screen draws the
 * same through {@link #drawImage} with its own matrix.
 */
public class MaquiagemView extends View {
    Bitmap image;
    /**
     * Maps the picture into the view, fitted and centred.
     */
    Matrix viewMatrix = new Matrix();
    private final Matrix eyeDrawMatrix = new Matrix();
    private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public Matrix leftEyeMatrix;
    public Matrix rightEyeMatrix;
    public Bitmap leftEyeBitmap;
    public Bitmap rightEyeBitmap;
    public Paint eyePaint;
    public boolean isEyeEnabled;

    public MaquiagemView(Context context) {
        super(context);
    }

    public MaquiagemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the made-up picture (the irises are laid over it as set). */
    public void setImage(Bitmap image) {
        this.image = image;
        // Before layout the size is 0 and nothing is fitted; onSizeChanged fits the picture later.
        fitImage(getWidth(), getHeight());
        invalidate();
    }

    public Bitmap getImage() {
        return image;
    }

    /** Drops the irises, before the makeup is applied again. */
    public void clearEyes() {
        isEyeEnabled = false;
        leftEyeBitmap = null;
        rightEyeBitmap = null;
        leftEyeMatrix = null;
        rightEyeMatrix = null;
    }

    /** Draws the made-up picture through the matrix, the irises through theirs followed by it. */
    public void drawImage(Canvas canvas, Matrix matrix, Paint paint) {
        if (image == null || image.isRecycled()) return;
        canvas.drawBitmap(image, matrix, imagePaint);
        if (!isEyeEnabled) return;
        drawEye(canvas, leftEyeBitmap, leftEyeMatrix, matrix);
        drawEye(canvas, rightEyeBitmap, rightEyeMatrix, matrix);
    }

    private void drawEye(Canvas canvas, Bitmap eye, Matrix eyeMatrix, Matrix matrix) {
        if (eye == null || eye.isRecycled() || eyeMatrix == null) return;
        eyeDrawMatrix.set(eyeMatrix);
        // The iris is mapped into the picture first, then by the given matrix onto the target.
        eyeDrawMatrix.postConcat(matrix);
        canvas.drawBitmap(eye, eyeDrawMatrix, eyePaint);
    }

    /** The picture as saved: the made-up picture with the irises drawn in, at the picture's size. */
    public Bitmap getResultBitmap() {
        // Drawn with the identity matrix, so the result has the picture's own pixels and size.
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        drawImage(new Canvas(result), new Matrix(), null);
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage(w, h);
    }

    /** The picture fitted inside the view, centred. */
    private void fitImage(int w, int h) {
        if (image == null || w <= 0 || h <= 0) return;
        // A 1200×900 picture in a 1080×1920 view: scale min(0.9, 2.13) = 0.9, drawn 1080×810 and
        // moved down (1920 − 810) / 2 = 555.
        float scale = Math.min(w / (float) image.getWidth(), h / (float) image.getHeight());
        viewMatrix.reset();
        viewMatrix.postScale(scale, scale);
        viewMatrix.postTranslate((w - image.getWidth() * scale) / 2f, (h - image.getHeight() * scale) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawImage(canvas, viewMatrix, null);
    }
}
