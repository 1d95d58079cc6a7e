/*
 * Same lookup scheme as the other modules' mappers, here for the portrait module's seven layouts.
 * getDataBinder checks the root view's tag against the one expected for the layout and builds that
 * binding. getLayoutId maps a tag back to its layout. Layouts not in the table give null or 0,
 * leaving them to the androidx base adapters mapper listed in collectDependencies.
 */
package com.elvalia.portraitlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.portrait.databinding.ColorListImplBinding;
import app.portrait.databinding.ColorSelectionItemBinding;
import app.portrait.databinding.ItemPreviewImplBinding;
import app.portrait.databinding.LoadingFrameBinding;
import app.portrait.databinding.PortraitEditorImplBinding;
import app.portrait.databinding.PortraitListImplBinding;
import app.portrait.databinding.PortraitSelectionBindingImpl;

/**
 * Maps the portrait module's layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Constants run from 1 to 7 and never 0, because 0 is what the lookup returns for an unknown
     * layout.
     */
    private static final int LAYOUT_FRAGMENTIMAGEPORTRAIT = 1;

    private static final int LAYOUT_FRAGMENTPORTRAITEDIT = 2;

    private static final int LAYOUT_ITEMPORTRAITCOLORPICKER = 3;

    private static final int LAYOUT_ITEMPORTRAITPREVIEW = 4;

    private static final int LAYOUT_LAYOUTPORTRAITCOLORSELECTION = 5;

    private static final int LAYOUT_LAYOUTPORTRAITLIST = 6;

    private static final int LAYOUT_VIEWPORTRAITCONTROLLER = 7;

    /**
     * Capacity 7 matches the seven entries put in below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_portrait, LAYOUT_FRAGMENTIMAGEPORTRAIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portrait_edit, LAYOUT_FRAGMENTPORTRAITEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_portrait_color_picker, LAYOUT_ITEMPORTRAITCOLORPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_portrait_preview, LAYOUT_ITEMPORTRAITPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portrait_color_selection, LAYOUT_LAYOUTPORTRAITCOLORSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portrait_list, LAYOUT_LAYOUTPORTRAITLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_portrait_controller, LAYOUT_VIEWPORTRAITCONTROLLER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example R.layout.item_portrait_preview gives 4, and with the tag
        // layout/item_portrait_preview_0 the result is an ItemPreviewImplBinding.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // A view of a known layout without a tag throws instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // In every case a tag that does not match exactly throws IllegalArgumentException with
            // the received tag.
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTIMAGEPORTRAIT:
                    if ("layout/fragment_image_portrait_0".equals(tag)) {
                        return new LoadingFrameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_portrait is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTPORTRAITEDIT:
                    if ("layout/fragment_portrait_edit_0".equals(tag)) {
                        return new PortraitEditorImplBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_portrait_edit is invalid. Received: " + tag);
                case LAYOUT_ITEMPORTRAITCOLORPICKER:
                    if ("layout/item_portrait_color_picker_0".equals(tag)) {
                        return new ColorSelectionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_portrait_color_picker is invalid. Received: " + tag);
                case LAYOUT_ITEMPORTRAITPREVIEW:
                    if ("layout/item_portrait_preview_0".equals(tag)) {
                        return new ItemPreviewImplBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_portrait_preview is invalid. Received: " + tag);
                case LAYOUT_LAYOUTPORTRAITCOLORSELECTION:
                    if ("layout/layout_portrait_color_selection_0".equals(tag)) {
                        return new ColorListImplBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_portrait_color_selection is invalid. Received: " + tag);
                case LAYOUT_LAYOUTPORTRAITLIST:
                    if ("layout/layout_portrait_list_0".equals(tag)) {
                        return new PortraitListImplBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_portrait_list is invalid. Received: " + tag);
                case LAYOUT_VIEWPORTRAITCONTROLLER:
                    if ("layout/view_portrait_controller_0".equals(tag)) {
                        return new PortraitSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_portrait_controller is invalid. Received: " + tag);
            }
        }
        // A layout that is not in the table gives null, so another mapper can answer for it.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are never handled: always null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Tags are compared exactly and case-sensitively; a tag not listed gives 0.
        switch (tag) {
            case "layout/fragment_image_portrait_0":
                return R.layout.fragment_image_portrait;
            case "layout/fragment_portrait_edit_0":
                return R.layout.fragment_portrait_edit;
            case "layout/item_portrait_color_picker_0":
                return R.layout.item_portrait_color_picker;
            case "layout/item_portrait_preview_0":
                return R.layout.item_portrait_preview;
            case "layout/layout_portrait_color_selection_0":
                return R.layout.layout_portrait_color_selection;
            case "layout/layout_portrait_list_0":
                return R.layout.layout_portrait_list;
            case "layout/view_portrait_controller_0":
                return R.layout.view_portrait_controller;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No variable names are provided: always null.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Only the androidx base adapters mapper is listed as a dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
