/*
 * Turns the platform seek bar on its side: sizes are swapped when measured and resized, the canvas
 * is rotated before the base class draws, and touches are read from the vertical position, so the
 * top gives the maximum and the bottom zero. Every progress change goes through
 * setProgressInternally, which clamps the value and calls the one listener kept in this class
 * rather than in the base class.
 */
package com.elvalia.maquiagem.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalSeekBar extends android.widget.SeekBar {

    public VerticalSeekBar(final Context context) {
        super(context);
    }

    public VerticalSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are passed swapped so the base class lays out its horizontal track
        // along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs exchanged, then reports the result exchanged back, so a bar that
        // would measure wide and short ends up tall and narrow.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected final void onDraw(final Canvas c) {
        // Rotating by -90 degrees and shifting by the height maps the base class's horizontal
        // drawing onto the vertical view, with its start at the bottom.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    /**
     * Kept here instead of being handed to the base class, so callbacks come only from this
     * class's touch handling and setProgressInternally.
     */
    private OnSeekBarChangeListener seekBarChangeListener;

    @Override
    public final void setOnSeekBarChangeListener(final android.widget.SeekBar.OnSeekBarChangeListener seekBarChangeListener) {
        this.seekBarChangeListener = seekBarChangeListener;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Progress grows upward: with max 100 and height 400, y 100 gives 100 - 25 = 75, y
                // 0 gives 100 and y 400 gives 0. Touches above or below the view fall outside
                // 0..max and are clamped later.
                setProgressInternally(getMax() - (int) (getMax() * event.getY() / getHeight()), true);
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onStartTrackingTouch(VerticalSeekBar.this);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                setProgressInternally(getMax() - (int) (getMax() * event.getY() / getHeight()), true);
                break;

            case MotionEvent.ACTION_UP:
                setProgressInternally(getMax() - (int) (getMax() * event.getY() / getHeight()), true);
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onStopTrackingTouch(VerticalSeekBar.this);
                }
                break;

            // A cancelled gesture keeps the last progress and only ends tracking.
            case MotionEvent.ACTION_CANCEL:
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onStopTrackingTouch(VerticalSeekBar.this);
                }
                break;

            default:
                break;
        }
        // Returning true for every action while enabled keeps this view receiving the rest of the
        // gesture.
        return true;
    }

    public final void setProgressInternally(final int progress, final boolean fromUser) {
        // The listener hears of a change only when the clamped value differs from the current one,
        // so repeated moves over one spot report nothing.
        final int clamped = Math.max(0, Math.min(progress, getMax()));
        if(clamped != getProgress()) {
            super.setProgress(clamped);
            if (seekBarChangeListener != null) {
                seekBarChangeListener.onProgressChanged(VerticalSeekBar.this, clamped, fromUser);
            }
        }
        // Runs whether or not the value changed, re-applying the swapped size so the base class
        // places the thumb for the current progress.
        this.onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public final void setProgress(final int progress) {
        // Changes made in code take the same path and reach the listener with fromUser false.
        setProgressInternally(progress, false);
    }
}
