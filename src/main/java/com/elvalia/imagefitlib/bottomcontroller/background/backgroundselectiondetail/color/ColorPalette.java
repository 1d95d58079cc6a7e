/*
 * Holds a fixed list of 37 hex color models and a separate white default. Both are created once
 * when the class loads and are shared by every caller through the single instance.
 * BackgroundSelectionItems takes its color entry from getDefaultColor.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ColorPalette {

    /**
     * The getters are non-static, so callers go through this single object, while the data they
     * return lives in static fields.
     */
    public static final ColorPalette instance = new ColorPalette();

    /**
     * Some hex values repeat: #F9E79F, #F4D03F, #212F3D and #17202A each appear twice. A value
     * alone therefore does not identify one position in the list.
     */
    public static final ArrayList<ColorModel> colors = CollectionsKt.arrayListOf(
            new ColorModel("#FFFFFF"),
            new ColorModel("#5D6D7E"),
            new ColorModel("#212F3D"),
            new ColorModel("#17202A"),
            new ColorModel("#000000"),
            new ColorModel("#FADBD8"),
            new ColorModel("#F1948A"),
            new ColorModel("#E74C3C"),
            new ColorModel("#A93226"),
            new ColorModel("#B03A2E"),
            new ColorModel("#FF0000"),
            new ColorModel("#F9E79F"),
            new ColorModel("#F4D03F"),
            new ColorModel("#B7950B"),
            new ColorModel("#FDFEFE"),
            new ColorModel("#ECF0F1"),
            new ColorModel("#B3B6B7"),
            new ColorModel("#E8DAEF"),
            new ColorModel("#BB8FCE"),
            new ColorModel("#5B2C6F"),
            new ColorModel("#F9E79F"),
            new ColorModel("#F4D03F"),
            new ColorModel("#F1C40F"),
            new ColorModel("#ABEBC6"),
            new ColorModel("#58D68D"),
            new ColorModel("#239B56"),
            new ColorModel("#AED6F1"),
            new ColorModel("#3498DB"),
            new ColorModel("#21618C"),
            new ColorModel("#85929E"),
            new ColorModel("#34495E"),
            new ColorModel("#212F3D"),
            new ColorModel("#1C2833"),
            new ColorModel("#17202A"),
            new ColorModel("#A04000"),
            new ColorModel("#873600"),
            new ColorModel("#6E2C00"));

    /**
     * The default is its own object. It has the same hex as colors.get(0), but an identity (==)
     * comparison against that entry is false.
     */
    public static final ColorModel defaultColor = new ColorModel("#FFFFFF");

    /**
     * Returns the shared static list itself, so additions or removals by one caller are visible to
     * all others.
     */
    public final ArrayList<ColorModel> getColors() {
        return colors;
    }

    public final ColorModel getDefaultColor() {
        return defaultColor;
    }
}
