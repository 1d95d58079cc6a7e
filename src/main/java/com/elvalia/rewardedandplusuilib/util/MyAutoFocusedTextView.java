/*
 * A text view that always answers true to isFocused. It passes focus and window-focus changes to
 * the superclass only when focus is gained, so losing either kind of focus never reaches the
 * inherited handling.
 */
package com.elvalia.rewardedandplusuilib.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyAutoFocusedTextView extends androidx.appcompat.widget.AppCompatTextView
{

    public MyAutoFocusedTextView(Context context) {
        super(context);
    }

    public MyAutoFocusedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAutoFocusedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // Returns true whether or not the view actually holds focus, so any caller checking
        // isFocused sees it as focused.
        return true;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused)
            super.onWindowFocusChanged(focused);
    }
}
