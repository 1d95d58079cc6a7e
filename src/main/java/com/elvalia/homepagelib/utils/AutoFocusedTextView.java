package com.elvalia.homepagelib.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that always behaves as focused, for text effects that only run while a view has focus.
 */
public class AutoFocusedTextView extends AppCompatTextView {
    public AutoFocusedTextView(Context context) {
        super(context);
    }

    public AutoFocusedTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AutoFocusedTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    // Always reports focus, so the text behaves as if focused.
    @Override // android.widget.TextView, android.view.View
    public boolean isFocused() {
        return true;
    }

    // Only gaining focus is passed on; losing it is ignored.
    @Override // android.view.View
    public void onFocusChanged(boolean focused, int direction, Rect rect) {
        if (focused) {
            super.onFocusChanged(focused, direction, rect);
        }
    }

    /**
     * Only gaining window focus is passed on, so losing window focus never clears the focused
     * look.
     */
    @Override // android.view.View
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
