package com.elvalia.imagesketchlib.sketchmodelayout;

import com.elvalia.imagesketchlib.SketchMode;
import com.elvalia.imagesketchlib.SketchDrawableIds;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SketchModeItemFactory {
    public static final SketchModeItemFactory instance = new SketchModeItemFactory();

    /**
     * SKETCH_NONE is the only item built with true passed; the others pass false with mask 4,
     * which leaves that flag to its default.
     */
    public final List<SketchModeItem> getItems() {
        return CollectionsKt.arrayListOf(new SketchModeItem[]{new SketchModeItem(SketchMode.SKETCH_NONE,
                SketchDrawableIds.sketch_none, true), new SketchModeItem(SketchMode.SKETCH_SINGLE, SketchDrawableIds.sketch1, false, 4, null), new SketchModeItem(SketchMode.SKETCH_GLOW, SketchDrawableIds.sketch5,
                false, 4, null), new SketchModeItem(SketchMode.SKETCH_SINGLE_BG, SketchDrawableIds.sketch7, false, 4, null), new SketchModeItem(SketchMode.SKETCH_GLITCH,
                SketchDrawableIds.sketch6, false, 4, null), new SketchModeItem(SketchMode.SKETCH_BG, SketchDrawableIds.sketch2,
                false, 4, null), new SketchModeItem(SketchMode.SKETCH_DOUBLE, SketchDrawableIds.sketch3, false, 4, null), new SketchModeItem(SketchMode.SKETCH_FLIP, SketchDrawableIds.sketch4, false, 4, null)});
    }
}
