package com.elvalia.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer that holds the text and sticker views over a photo. Touches that land on no child fall
 * through to the views under it.
 */
public class StickerFrameLayout extends FrameLayout {
    public StickerFrameLayout(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one that layout inflation calls.
     */
    public StickerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
