/*
 * Picks the binding class to build for each of seventeen layouts. It turns a layout resource id
 * into a small index through layoutIds, then checks the root view's tag against the exact string
 * expected for that layout before constructing the binding. getLayoutId goes the other way, from
 * tag string to resource id, and collectDependencies returns six other mappers. The static table,
 * the index switch and the tag switch must name the same layouts. A layout present in one but
 * absent from another yields null, 0 or an exception.
 */
package com.elvalia.imagedriplib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.drip.binding.CenterItemBindingImpl;
import app.drip.binding.EndItemBindingImpl;
import app.drip.binding.BackgroundSelectionItemBindingImpl;
import app.drip.binding.ItemImagePreviewBindingImpl;
import app.drip.binding.BackgroundSelectionBindingImpl;
import app.drip.binding.FrameLayoutBindingImpl;
import app.drip.binding.MainScreenBindingImpl;
import app.drip.binding.ColorPickerItemBindingImpl;
import app.drip.binding.ColorPickerItemBindingImpl2;
import app.drip.binding.ColorPickerItemOldBindingImpl;
import app.drip.binding.SelectionItemBindingImpl;
import app.drip.binding.SelectionItemShapeAltBindingImpl;
import app.drip.binding.SelectionItemShapeBindingImpl;
import app.drip.binding.ItemDripNoneBindingImpl;
import app.drip.binding.LayoutColorSelectionBindingImpl;
import app.drip.binding.DripRecyclerBindingImpl;
import app.drip.binding.DripMainTabBindingImpl;

/**
 * Apart from the static layoutIds table it keeps no state, so each method's answer depends only on
 * its arguments and that table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the indices handled in getDataBinder.
    public static final SparseIntArray layoutIds;

    static {
        // The capacity of 17 matches the seventeen puts below. Keys are ResourceIds constants and
        // values run from 1 to 17, never 0, because SparseIntArray.get returns 0 for an absent key
        // and getDataBinder treats 0 as "not handled here".
        SparseIntArray sparseIntArray = new SparseIntArray(17);
        // The field and the local name the same object, so the first put through the local and the
        // rest through the field all fill one table.
        layoutIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.drip_item_background_image_center, 1);
        layoutIds.put(ResourceIds.drip_item_background_image_end, 2);
        layoutIds.put(ResourceIds.drip_item_background_image_start, 3);
        layoutIds.put(ResourceIds.drip_item_background_none, 4);
        layoutIds.put(ResourceIds.drip_layout_background_selection, 5);
        layoutIds.put(ResourceIds.fragment_drip, 6);
        layoutIds.put(ResourceIds.fragment_drip_edit, 7);
        layoutIds.put(ResourceIds.item_color_picker_center, 8);
        layoutIds.put(ResourceIds.item_color_picker_end, 9);
        layoutIds.put(ResourceIds.item_color_picker_start, 10);
        layoutIds.put(ResourceIds.item_drip_image_center, 11);
        layoutIds.put(ResourceIds.item_drip_image_end, 12);
        layoutIds.put(ResourceIds.item_drip_image_start, 13);
        layoutIds.put(ResourceIds.item_drip_none, 14);
        layoutIds.put(ResourceIds.layout_color_selection, 15);
        layoutIds.put(ResourceIds.layout_drip_selection, 16);
        layoutIds.put(ResourceIds.view_drip_controller, 17);
    }

    /**
     * Builds a new list on each call, sized for its six entries, and returns the mappers in the
     * order they are added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.elvalia.android_core.DataBinderMapperImpl());
        arrayList.add(new com.elvalia.aspectratiorecyclerviewlib.DataBinderMapperImpl());
        arrayList.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
        arrayList.add(new com.elvalia.maskeditlib.DataBinderMapperImpl());
        arrayList.add(new com.elvalia.rewardedandplusuilib.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Creates the binding for one root view. An unknown layoutId gives index 0 and goes straight
     * to null. A known layout needs a non-null tag equal to its exact "layout/<name>_0" string; if
     * the tag is missing or differs, the method throws instead of returning null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = layoutIds.get(layoutId);
        // Example: layoutId = ResourceIds.fragment_drip gives index 6. The tag
        // "layout/fragment_drip_0" then returns a FrameLayoutBindingImpl, while
        // "layout/fragment_drip_1" throws IllegalArgumentException naming fragment_drip.
        if (index > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (index) {
                case 1:
                    // equals is called on the literal, so a tag of some other type just fails the
                    // match, and its toString ends up in the exception message.
                    if (!"layout/drip_item_background_image_center_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for drip_item_background_image_center is invalid. Received: "
                                + tag);
                    }
                    return new CenterItemBindingImpl(component, view);
                case 2:
                    if (!"layout/drip_item_background_image_end_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for drip_item_background_image_end is invalid. Received: "
                                + tag);
                    }
                    return new EndItemBindingImpl(component, view);
                case 3:
                    if (!"layout/drip_item_background_image_start_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for drip_item_background_image_start is invalid. Received: "
                                + tag);
                    }
                    // The binding class names here do not follow the layout names, so read this
                    // switch to learn which class a layout gets; for example, index 3
                    // (drip_item_background_image_start) builds
                    // BackgroundSelectionItemBindingImpl.
                    return new BackgroundSelectionItemBindingImpl(component, view);
                case 4:
                    if (!"layout/drip_item_background_none_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for drip_item_background_none is invalid. Received: "
                                + tag);
                    }
                    return new ItemImagePreviewBindingImpl(component, view);
                case 5:
                    if (!"layout/drip_layout_background_selection_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for drip_layout_background_selection is invalid. Received: "
                                + tag);
                    }
                    return new BackgroundSelectionBindingImpl(component, view);
                case 6:
                    if (!"layout/fragment_drip_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_drip is invalid. Received: " + tag);
                    }
                    return new FrameLayoutBindingImpl(component, view);
                case 7:
                    if (!"layout/fragment_drip_edit_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_drip_edit is invalid. Received: " + tag);
                    }
                    return new MainScreenBindingImpl(component, view);
                case 8:
                    if (!"layout/item_color_picker_center_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_color_picker_center is invalid. Received: "
                                + tag);
                    }
                    return new ColorPickerItemBindingImpl(component, view);
                case 9:
                    if (!"layout/item_color_picker_end_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_color_picker_end is invalid. Received: "
                                + tag);
                    }
                    return new ColorPickerItemBindingImpl2(component, view);
                case 10:
                    if (!"layout/item_color_picker_start_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_color_picker_start is invalid. Received: "
                                + tag);
                    }
                    return new ColorPickerItemOldBindingImpl(component, view);
                case 11:
                    if (!"layout/item_drip_image_center_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_drip_image_center is invalid. Received: "
                                + tag);
                    }
                    return new SelectionItemBindingImpl(component, view);
                case 12:
                    if (!"layout/item_drip_image_end_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_drip_image_end is invalid. Received: "
                                + tag);
                    }
                    return new SelectionItemShapeAltBindingImpl(component, view);
                case 13:
                    if (!"layout/item_drip_image_start_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_drip_image_start is invalid. Received: "
                                + tag);
                    }
                    return new SelectionItemShapeBindingImpl(component, view);
                case 14:
                    if (!"layout/item_drip_none_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_drip_none is invalid. Received: " + tag);
                    }
                    return new ItemDripNoneBindingImpl(component, view);
                case 15:
                    if (!"layout/layout_color_selection_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_color_selection is invalid. Received: "
                                + tag);
                    }
                    return new LayoutColorSelectionBindingImpl(component, view);
                case 16:
                    if (!"layout/layout_drip_selection_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_drip_selection is invalid. Received: "
                                + tag);
                    }
                    return new DripRecyclerBindingImpl(component, view);
                case 17:
                    if (!"layout/view_drip_controller_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for view_drip_controller is invalid. Received: "
                                + tag);
                    }
                    return new DripMainTabBindingImpl(component, view);
                // Only a positive index outside 1 to 17 reaches this branch, and the static block
                // never stores one; such an index falls through to the null return.
                default:
                    break;
            }
        }
        // Null here means the layout id is not in layoutIds.
        return null;
    }

    /**
     * Multi-root variant. A null or empty array, or an unknown layout, returns null. Only the
     * first view's tag is checked, and a missing tag throws. Every layout in the table still ends
     * at null, so none of them gets a binding through this overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * The reverse lookup maps an exact tag string to its layout resource id. A null or unlisted
     * tag gives 0, the same 0 layoutIds returns for an unknown key. Round trip:
     * "layout/item_drip_none_0" gives ResourceIds.item_drip_none, layoutIds maps that to 14, and
     * case 14 accepts the same tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // This check must come first, because a switch on a null String throws
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/drip_item_background_image_center_0":
                return ResourceIds.drip_item_background_image_center;
            case "layout/drip_item_background_image_end_0":
                return ResourceIds.drip_item_background_image_end;
            case "layout/drip_item_background_image_start_0":
                return ResourceIds.drip_item_background_image_start;
            case "layout/drip_item_background_none_0":
                return ResourceIds.drip_item_background_none;
            case "layout/drip_layout_background_selection_0":
                return ResourceIds.drip_layout_background_selection;
            case "layout/fragment_drip_0":
                return ResourceIds.fragment_drip;
            case "layout/fragment_drip_edit_0":
                return ResourceIds.fragment_drip_edit;
            case "layout/item_color_picker_center_0":
                return ResourceIds.item_color_picker_center;
            case "layout/item_color_picker_end_0":
                return ResourceIds.item_color_picker_end;
            case "layout/item_color_picker_start_0":
                return ResourceIds.item_color_picker_start;
            case "layout/item_drip_image_center_0":
                return ResourceIds.item_drip_image_center;
            case "layout/item_drip_image_end_0":
                return ResourceIds.item_drip_image_end;
            case "layout/item_drip_image_start_0":
                return ResourceIds.item_drip_image_start;
            case "layout/item_drip_none_0":
                return ResourceIds.item_drip_none;
            case "layout/layout_color_selection_0":
                return ResourceIds.layout_color_selection;
            case "layout/layout_drip_selection_0":
                return ResourceIds.layout_drip_selection;
            case "layout/view_drip_controller_0":
                return ResourceIds.view_drip_controller;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variable names are known to this mapper.
        return null;
    }
}
