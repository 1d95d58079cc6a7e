/*
 * Builds the color picker item lists from the shared ColorPalettes palettes, with one method per
 * palette. Each call creates a new ArrayList. It holds one SketchColorItemViewState per palette
 * color, in palette order, so a caller can change its list without affecting lists from other
 * calls.
 */
package com.elvalia.imagesketchlib.editview;

import com.elvalia.imagesketchlib.colorview.SketchColorData;
import com.elvalia.imagesketchlib.colorview.SketchColorItemViewState;

import app.sketch.colors.ColorPalettes;

public final class SketchColorItemFactory {
    public static final SketchColorItemFactory instance = new SketchColorItemFactory();

    public final java.util.ArrayList<SketchColorItemViewState> getSingleColorItems() {
        java.util.ArrayList<SketchColorItemViewState> arrayList = new java.util.ArrayList<>();
        for (SketchColorData backgroundColor : ColorPalettes.instance.getMainColors()) {
            // This follows the Kotlin default-argument convention: mask 2 sets bit one, so the
            // constructor uses its own default for the second argument and the false here is not
            // used. The trailing null is the required marker argument.
            arrayList.add(new SketchColorItemViewState(backgroundColor, false, 2,
                    null));
        }
        return arrayList;
    }

    public final java.util.ArrayList<SketchColorItemViewState> getDoubleColorItems() {
        java.util.ArrayList<SketchColorItemViewState> arrayList = new java.util.ArrayList<>();
        for (SketchColorData backgroundColor : ColorPalettes.instance.getMixedColors()) {
            arrayList.add(new SketchColorItemViewState(backgroundColor, false, 2,
                    null));
        }
        return arrayList;
    }

    public final java.util.ArrayList<SketchColorItemViewState> getSingleGradientItems() {
        java.util.ArrayList<SketchColorItemViewState> arrayList = new java.util.ArrayList<>();
        // Draws from getDoubleColors, not from getMixedColors, which is the palette behind
        // getDoubleColorItems.
        for (SketchColorData backgroundColor : ColorPalettes.instance.getDoubleColors()) {
            arrayList.add(new SketchColorItemViewState(backgroundColor, false, 2,
                    null));
        }
        return arrayList;
    }

    public final java.util.ArrayList<SketchColorItemViewState> getTopGradientItems() {
        java.util.ArrayList<SketchColorItemViewState> arrayList = new java.util.ArrayList<>();
        for (SketchColorData backgroundColor : ColorPalettes.instance.getExtraColors()) {
            arrayList.add(new SketchColorItemViewState(backgroundColor, false, 2,
                    null));
        }
        return arrayList;
    }
}
