package com.elvalia.imagespirallib.util.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.elvalia.imagespirallib.R;

/**
 * The class represents rainbow seekbar for spiral app.
 */
public final class ColorPickerSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    /**
     * The color listener.
     */
    public ColorSeekBarListener colorListener;

    /**
     * The interface represents color picker seek bar features.
     */
    public interface ColorSeekBarListener {

        /**
         * States start of scrolling position.
         *
         * @param seekBar the seek bar
         */
        void onStartTrackingTouch(SeekBar seekBar);

        /**
         * States end of scrolling position.
         *
         * @param seekBar the seek bar
         */
        void onStopTrackingTouch(SeekBar seekBar);

        /**
         * States color changes.
         *
         * @param seekBar the seek bar
         * @param color the color
         * @param fromUser whether the change was made by the user
         */
        void onColorChanged(SeekBar seekBar, int color, boolean fromUser);
    }

    /**
     * Default constructor for the view.
     *
     * @param context the context of view
     */
    public ColorPickerSeekBar(Context context) {
        super(context);

        // The view is its own change listener and forwards events to colorListener, so an outside
        // setOnSeekBarChangeListener call would stop color callbacks.
        setOnSeekBarChangeListener(this);
    }

    /**
     * Constructor for the view.
     *
     * @param context the context of view
     * @param attrs the attributes of the XML tag that is inflating the view.
     */
    public ColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnSeekBarChangeListener(this);
    }

    /**
     * Constructor for the view.
     *
     * @param context the context of view
     * @param attrs the attributes of the XML tag that is inflating the view.
     * @param defStyleAttr the style resource that applies to this view. If attrs references a
     * style resource, this should be 0.
     */
    public ColorPickerSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnSeekBarChangeListener(this);
    }

    /**
     * Sets a rounded rainbow gradient as the progress drawable.
     */
    public final void initProgressDrawable() {
        // The gradient spans the track width minus the thumb, so it needs a measured width and is
        // rebuilt from onSizeChanged.
        int mWidth = getMeasuredWidth() - getThumb().getIntrinsicWidth();

        int[] mGradiantColors = { Color.BLACK, Color.BLUE, Color.GREEN, Color.CYAN, Color.RED,
                Color.MAGENTA, Color.YELLOW, Color.WHITE };

        LinearGradient mLG = new LinearGradient(0, 0, mWidth, 0, mGradiantColors, null,
                Shader.TileMode.CLAMP);

        float roundedCorners =
                getContext().getResources().getDimension(R.dimen.spiralColorSeekbarRadius);
        float[] radii =
                { roundedCorners, roundedCorners, roundedCorners, roundedCorners, roundedCorners,
                        roundedCorners, roundedCorners, roundedCorners };
        RoundRectShape shape = new RoundRectShape(radii, null, null);

        ShapeDrawable shaper = new ShapeDrawable(shape);
        Paint paint = shaper.getPaint();
        paint.setShader(mLG);
        setProgressDrawable(shaper);

        // Progress runs 0..1791, seven bands of 256 steps each, matching the seven branches in
        // onProgressChanged.
        setMax(1791);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (colorListener == null) {
            return;
        }

        int r = 0;
        int g = 0;
        int b = 0;

        // Each band maps progress % 256 onto one or more channels; for example progress 300 gives
        // g = 44 and b = 212.
        if (progress < 256) {

            b = progress;
        } else if (progress >= 256 && progress < 512) {

            // At the first step of a band, 256 - 0 gives 256, which is outside the 0..255 channel
            // range passed to Color.argb.
            b = 256 - progress % 256;
            g = progress % 256;
        } else if (progress >= 512 && progress < 768) {

            g = 255;
            b = progress % 256;
        } else if (progress >= 768 && progress < 1024) {

            r = progress % 256;
            g = 256 - progress % 256;
            b = 256 - progress % 256;
        } else if (progress >= 1024 && progress < 1280) {

            r = 255;
            g = 0;
            b = progress % 256;
        } else if (progress >= 1280 && progress < 1536) {

            r = 255;
            g = progress % 256;
            b = 256 - progress % 256;
        } else if (progress >= 1536 && progress < 1792) {

            r = 255;
            g = 255;
            b = progress % 256;
        }

        // Alpha is always 255, so every reported color is opaque.
        colorListener.onColorChanged(seekBar, Color.argb(255, r, g, b), fromUser);
    }

    @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilding here keeps the gradient matched to the new width after every resize.
        initProgressDrawable();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        // With no listener set, touch events are dropped silently.
        if (colorListener == null) {
            return;
        }

        colorListener.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        if (colorListener == null) {
            return;
        }

        colorListener.onStopTrackingTouch(seekBar);
    }

    /**
     * Adds listener to color picker seek bar for listening its events.
     *
     * @param listener the listener.
     */
    public final void setOnColorSeekbarChangeListener(ColorSeekBarListener listener) {
        colorListener = listener;
    }
}
