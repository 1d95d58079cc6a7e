/*
 * Builds one fixed list of five background choices when the class first loads and hands out that
 * same list on every call. Each entry pairs a position, a background model, a drawable resource
 * and a string id, and passes false as its last argument.
 */
package com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection;

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurModel;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorPalette;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientPalette;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor.SingleColorModel;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.TexturePalette;
import com.elvalia.imagefitlib.DrawableResources;
import com.elvalia.imagefitlib.StringIds;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class BackgroundSelectionItems {

    /**
     * getItems is an instance method, so callers reach the data through this single object, but
     * the list it returns is static and does not depend on it.
     */
    public static final BackgroundSelectionItems instance = new BackgroundSelectionItems();
    /**
     * The first arguments run 0 to 4 in list order. The color, gradient and texture entries reuse
     * the palettes' shared default objects, while the blur and white entries are created here.
     */
    public static final ArrayList<BackgroundSelectionItem> items = CollectionsKt.arrayListOf(
            new BackgroundSelectionItem(0, new BlurModel(), DrawableResources.background_gray, StringIds.rb_blur, false),
            new BackgroundSelectionItem(1, new SingleColorModel("#FFFFFF"), DrawableResources.ic_white, StringIds.color_white, false),
            new BackgroundSelectionItem(2, ColorPalette.instance.getDefaultColor(), DrawableResources.ic_color_palette, StringIds.segmentationlib_color, false),
            new BackgroundSelectionItem(3, GradientPalette.instance.getDefaultGradient(), DrawableResources.ic_background_gradient, StringIds.fit_lib_gradient, false),
            new BackgroundSelectionItem(4, TexturePalette.instance.getDefaultTexture(), DrawableResources.pattern_icon_08, StringIds.effect_lib_texture, false));

    /**
     * Returns the shared static list itself, so any change a caller makes is seen by every other
     * caller.
     */
    public final ArrayList<BackgroundSelectionItem> getItems() {
        return items;
    }
}
