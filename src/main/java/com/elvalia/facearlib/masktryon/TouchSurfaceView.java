package com.elvalia.facearlib.masktryon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The camera surface TrackerFragment draws the tracked frames on and takes touches from. */
public class TouchSurfaceView extends SurfaceView {
    /**
     * This two-argument constructor lets the view be inflated from a layout.
     */
    public TouchSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
