package com.elvalia.collagelib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The collage's page flipper. Stops its flipping when detached rather than throwing when a
 * receiver is already gone.
 */
public class MyViewFlipper extends ViewFlipper {
    public MyViewFlipper(Context context) {
        super(context);
    }

    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // If the superclass throws IllegalArgumentException while detaching, flipping is still
        // stopped instead of the detach failing.
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            stopFlipping();
        }
    }
}
