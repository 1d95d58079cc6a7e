package com.elvalia.segmentationuilib;

/**
 * Dimensions of the spiral shape cells.
 */
public final class SpiralDimens {
    /**
     * These hold resource ids, not pixels; resolve them with getDimensionPixelSize before use.
     */
    public static final int spiralSizeItem = R.dimen.spiralSizeItem;
    public static final int spiralItemRadius = R.dimen.spiralItemRadius;

    /**
     * Holds constants only, so it is never instantiated.
     */
    private SpiralDimens() {
    }
}
