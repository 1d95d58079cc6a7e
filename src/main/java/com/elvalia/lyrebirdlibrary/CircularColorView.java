/*
 * Draws a round color swatch: a filled disc, a larger circle behind it when selected, and an
 * optional half-disc overlay in a second color. The fill is a solid color or a diagonal gradient.
 * Each setter changes a paint or flag and calls invalidate, so onDraw repaints from that state.
 * The center, which also sets every radius, starts as a 40 dp estimate from initRadius and becomes
 * half the real size in onSizeChanged.
 */
package com.elvalia.lyrebirdlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class CircularColorView extends View {

    public float centerX;
    public float centerY;
    public Paint colorPaint;
    public Paint selectedPaint;
    public Paint glitchPaint;
    public boolean selected;
    public boolean glitch;
    public LinearGradient rainbowGradient;
    public RectF arcRect;

    /**
     * Unlike the other constructors, this one does not call initRadius, so the center stays 0
     * until the first onSizeChanged.
     */
    public CircularColorView(Context context) {
        super(context);

        colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glitchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selected = false;
        glitch = false;

        arcRect = new RectF();
    }

    public CircularColorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glitchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selected = false;
        glitch = false;

        arcRect = new RectF();

        initRadius(context);
    }

    public CircularColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glitchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selected = false;
        glitch = false;

        arcRect = new RectF();

        initRadius(context);
    }

    public CircularColorView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glitchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selected = false;
        glitch = false;

        arcRect = new RectF();

        initRadius(context);
    }

    /**
     * Initializes view's radius.
     *
     * @param context the context of the view
     */
    public final void initRadius(Context context) {
        // Half of 40 dp in pixels: at 480 dpi, 40 * (480 / 160) / 2 = 60; centerY gets the same
        // value.
        centerX = 40.0f
                * ((float) context.getResources().getDisplayMetrics().densityDpi / 160.0f)
                / 2.0f;
        centerY = 40.0f
                * ((float) context.getResources().getDisplayMetrics().densityDpi / 160.0f)
                / 2.0f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn first at 0.9 of centerX, the selection circle shows only as a ring around the 0.8
        // disc. All radii follow centerX, the width.
        if (selected) {
            canvas.drawCircle(centerX, centerY, centerX * 0.90f, selectedPaint);
        }

        canvas.drawCircle(centerX, centerY, centerX * 0.80f, colorPaint);

        if (glitch) {
            arcRect.set(centerX - centerX * 0.80f, centerY - centerX * 0.80f,
                    centerX + centerX * 0.80f, centerY + centerX * 0.80f);

            // Starting at 45 degrees and sweeping 180 with useCenter true fills the lower-left
            // half of the disc, cut along the diagonal from lower right to upper left.
            canvas.drawArc(arcRect, 45.0f, 180.0f, true, glitchPaint);
        }
    }

    @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w * 0.5f;
        centerY = h * 0.5f;
    }

    /**
     * Sets color of the view.
     *
     * @param color the color
     */
    public void setColor(int color) {
        glitch = false;
        // A shader left by setRainbowColor would otherwise take precedence over the solid color.
        colorPaint.setShader(null);
        colorPaint.setColor(color);
        invalidate();
    }

    /**
     * Sets glitch color to the view.
     *
     * @param color the color
     */
    public void setGlitchColor(int color) {
        glitchPaint.setColor(color);
        glitch = true;
        invalidate();
    }

    /**
     * Sets rainbow color to the view.
     *
     * @param colors the colors
     */
    public void setRainbowColor(int[] colors) {
        glitch = false;
        // The gradient spans from the top-left corner to twice the center, the view's diagonal
        // once laid out. It uses the center at call time, so a call before onSizeChanged uses the
        // initRadius estimate and is not rebuilt on resize.
        rainbowGradient =
                new LinearGradient(0.0f, 0.0f, centerX * 2.0f, centerY * 2.0f, colors, null,
                        Shader.TileMode.MIRROR);
        colorPaint.setShader(rainbowGradient);
        invalidate();
    }

    /**
     * Sets selected color to the view.
     *
     * @param newSelected the selection.
     * @param color to be selected
     */
    public void setSelected(boolean newSelected, int color) {
        // This two-argument method sets the ring color and flag; it is an overload, not
        // View.setSelected(boolean).
        selectedPaint.setColor(color);
        this.selected = newSelected;
        invalidate();
    }
}
