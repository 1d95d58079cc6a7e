/*
 * Lists the eight sketch modes offered for selection, each paired with its preview drawable. The
 * list starts with SKETCH_NONE, the only item built with an explicit true flag.
 */
package com.elvalia.imagesketchlib.sketchmodelayout;

import com.elvalia.imagesketchlib.SketchMode;
import app.ids2.DrawableResources;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SketchModeItemFactory {
    public static final SketchModeItemFactory instance = new SketchModeItemFactory();

    public final List<SketchModeItem> getItems() {
        // The other seven items use the Kotlin default-argument form: mask 4 marks the third
        // argument as defaulted, so their false is replaced by the constructor's own default.
        return CollectionsKt.arrayListOf(new SketchModeItem[]{new SketchModeItem(SketchMode.SKETCH_NONE,
                DrawableResources.sketch_none, true), new SketchModeItem(SketchMode.SKETCH_SINGLE, DrawableResources.sketch1, false, 4, null), new SketchModeItem(SketchMode.SKETCH_GLOW, DrawableResources.sketch5,
                false, 4, null), new SketchModeItem(SketchMode.SKETCH_SINGLE_BG, DrawableResources.sketch7, false, 4, null), new SketchModeItem(SketchMode.SKETCH_GLITCH,
                DrawableResources.sketch6, false, 4, null), new SketchModeItem(SketchMode.SKETCH_BG, DrawableResources.sketch2,
                false, 4, null), new SketchModeItem(SketchMode.SKETCH_DOUBLE, DrawableResources.sketch3, false, 4, null), new SketchModeItem(SketchMode.SKETCH_FLIP, DrawableResources.sketch4, false, 4, null)});
    }
}
