package com.elvalia.imagesketchlib.sketchmodelayout;

import com.elvalia.imagesketchlib.SketchMode;

/**
 * One sketch mode in the mode list: its mode, its preview drawable and whether it is selected.
 */
public final class SketchModeItem {
    private final SketchMode sketchMode;
    private final int drawableRes;
    /**
     * Not final: setSelected flips it, and getColorFilter follows it on the next read.
     */
    private boolean selected;

    public SketchModeItem(SketchMode sketchMode, int drawableRes, boolean selected) {
        this.sketchMode = sketchMode;
        this.drawableRes = drawableRes;
        this.selected = selected;
    }

    /** Bit 4 of mask leaves selected to its default, false. */
    public SketchModeItem(SketchMode sketchMode, int drawableRes, boolean selected, int mask, Object marker) {
        // marker is never read. For example, mask 4 with selected true gives false.
        this(sketchMode, drawableRes, (mask & 4) == 0 && selected);
    }

    public SketchMode getSketchMode() {
        return sketchMode;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The preview's size in dp. */
    public int getImageSize() {
        return IMAGE_SIZE;
    }

    /** No filter on the selected mode; the others are dimmed. */
    public int getColorFilter() {
        return selected ? 0 : UNSELECTED_FILTER;
    }

    private static final int IMAGE_SIZE = 56;

    /**
     * Black with alpha 0x80, which is about half opacity.
     */
    private static final int UNSELECTED_FILTER = 0x80000000;
}
