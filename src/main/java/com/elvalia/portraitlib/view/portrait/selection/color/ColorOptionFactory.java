/*
 * Turns the shared color palette into a fresh list of picker item states, one per color, in the
 * palette's order.
 */
package com.elvalia.portraitlib.view.portrait.selection.color;

import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitColor;

import java.util.ArrayList;
import java.util.List;

public final class ColorOptionFactory {

    public static final ColorOptionFactory instance = new ColorOptionFactory();

    public List<ColorPickerItemViewState> createOptions() {
        List<ColorPickerItemViewState> colorList = new ArrayList<>();
        for (PortraitColor color : PortraitColorPalette.instance.getColors()) {
            // Every item starts with false and true for its two boolean arguments, whatever the
            // color.
            colorList.add(new ColorPickerItemViewState(color, false, true));
        }
        return colorList;
    }
}
