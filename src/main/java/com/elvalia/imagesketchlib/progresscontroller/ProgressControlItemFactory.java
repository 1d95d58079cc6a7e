/*
 * Supplies the tab items for the progress controller; each item pairs an icon id, a label string
 * id and the ProgressControlMode it adjusts. There are three fixed sets. Each call builds a fresh
 * ArrayList, and list positions follow the array order written here.
 */
package com.elvalia.imagesketchlib.progresscontroller;

import com.elvalia.imagesketchlib.SketchDrawableIds;
import com.elvalia.imagesketchlib.SketchStringIds;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ProgressControlItemFactory {
    public static final ProgressControlItemFactory instance = new ProgressControlItemFactory();

    /**
     * Four items: thickness, horizontal, vertical and opacity, with opacity last.
     */
    public final ArrayList<ProgressControlItem> getBasicItems() {
        return CollectionsKt.arrayListOf(new ProgressControlItem[]{new ProgressControlItem(
                SketchDrawableIds.ic_sketch_thickness, SketchStringIds.sketch_lib_tab_item_thickness, ProgressControlMode.THICKNESS), new ProgressControlItem(SketchDrawableIds.ic_sketch_horizontal, SketchStringIds.collage_lib_context_button_horizontal, ProgressControlMode.HORIZONTAL), new ProgressControlItem(SketchDrawableIds.ic_sketch_vertical, SketchStringIds.collage_lib_context_button_vertical, ProgressControlMode.VERTICAL), new ProgressControlItem(SketchDrawableIds.ic_sketch_opacity, SketchStringIds.hdr_fx_opacity, ProgressControlMode.OPACITY)});
    }

    /**
     * Five items: the basic set with a black-and-white item inserted just before opacity, so
     * opacity stays last.
     */
    public final ArrayList<ProgressControlItem> getBlackWhiteItems() {
        return CollectionsKt.arrayListOf(new ProgressControlItem[]{new ProgressControlItem(
                SketchDrawableIds.ic_sketch_thickness, SketchStringIds.sketch_lib_tab_item_thickness, ProgressControlMode.THICKNESS), new ProgressControlItem(SketchDrawableIds.ic_sketch_horizontal, SketchStringIds.collage_lib_context_button_horizontal, ProgressControlMode.HORIZONTAL), new ProgressControlItem(SketchDrawableIds.ic_sketch_vertical, SketchStringIds.collage_lib_context_button_vertical, ProgressControlMode.VERTICAL), new ProgressControlItem(SketchDrawableIds.ic_sketch_black_white, SketchStringIds.progress_controller_tab_black_and_white, ProgressControlMode.BLACK_WHITE), new ProgressControlItem(SketchDrawableIds.ic_sketch_opacity, SketchStringIds.hdr_fx_opacity, ProgressControlMode.OPACITY)});
    }

    /**
     * Five items, like the black-and-white set, except that the first item is a glitch tab bound
     * to GLITCH_HORIZONTAL in place of thickness. Its horizontal tab still uses HORIZONTAL, which
     * is a separate mode.
     */
    public final ArrayList<ProgressControlItem> getGlitchItems() {
        return CollectionsKt.arrayListOf(new ProgressControlItem[]{new ProgressControlItem(
                SketchDrawableIds.ic_sketch_glitch, SketchStringIds.sketch_lib_tab_item_glitch, ProgressControlMode.GLITCH_HORIZONTAL), new ProgressControlItem(SketchDrawableIds.ic_sketch_horizontal, SketchStringIds.collage_lib_context_button_horizontal, ProgressControlMode.HORIZONTAL), new ProgressControlItem(SketchDrawableIds.ic_sketch_vertical, SketchStringIds.collage_lib_context_button_vertical, ProgressControlMode.VERTICAL), new ProgressControlItem(SketchDrawableIds.ic_sketch_black_white, SketchStringIds.progress_controller_tab_black_and_white, ProgressControlMode.BLACK_WHITE), new ProgressControlItem(SketchDrawableIds.ic_sketch_opacity, SketchStringIds.hdr_fx_opacity, ProgressControlMode.OPACITY)});
    }
}
