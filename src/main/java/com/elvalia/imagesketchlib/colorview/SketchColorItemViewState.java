package com.elvalia.imagesketchlib.colorview;

/**
 * A palette entry in the colour list and whether it is selected.
 */
public final class SketchColorItemViewState {
    private final SketchColorData colorData;
    /**
     * Not final: setSelected flips it in place.
     */
    private boolean selected;

    public SketchColorItemViewState(SketchColorData colorData, boolean selected) {
        this.colorData = colorData;
        this.selected = selected;
    }

    /** Bit 2 of mask leaves selected to its default, false. */
    public SketchColorItemViewState(SketchColorData colorData, boolean selected, int mask, Object marker) {
        // marker is never read. For example, mask 2 with selected true gives false, and mask 0
        // gives true.
        this(colorData, (mask & 2) == 0 && selected);
    }

    public SketchColorData getColorData() {
        return colorData;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
