package com.elvalia.imagesketchlib.editview;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The edit panel's two colours (primary and secondary tint), as colour resources read in the view's context.
 */
public final class SketchEditViewState {
    /**
     * Both fields are colour resource ids, not ARGB values. Read them through the getters.
     */
    private final int primaryColorRes;
    private final int secondaryColorRes;

    public SketchEditViewState(int primaryColorRes, int secondaryColorRes) {
        this.primaryColorRes = primaryColorRes;
        this.secondaryColorRes = secondaryColorRes;
    }

    public int getPrimaryColor(Context context) {
        // ContextCompat resolves the id against the given context's theme on every call.
        return ContextCompat.getColor(context, primaryColorRes);
    }

    public int getSecondaryColor(Context context) {
        return ContextCompat.getColor(context, secondaryColorRes);
    }
}
