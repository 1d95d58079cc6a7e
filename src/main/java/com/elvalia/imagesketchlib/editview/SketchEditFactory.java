/*
 * Hands out a new a_2 object or a new SketchEditState on each call, so no instance is shared
 * between callers.
 */
package com.elvalia.imagesketchlib.editview;

public final class SketchEditFactory {
    public static final SketchEditFactory instance = new SketchEditFactory();

    public final com.caverock.androidsvg.a_2 createSvg() {
        return new com.caverock.androidsvg.a_2();
    }

    // 63 marks all six constructor arguments as defaults
    public final SketchEditState createEditState() {
        return new SketchEditState(null, 0.0f, 0.0f, null, 0.0f, null,
                63, null);
    }
}
