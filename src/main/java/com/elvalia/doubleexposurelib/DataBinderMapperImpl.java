/*
 * Supplies data binding objects for this module's three layouts. A layout resource id is mapped to
 * an index, the root view's tag is checked against "layout/<name>_0", and the matching binding
 * class is constructed. Tags map back to layout ids through a string switch. For everything else,
 * the nine dependency mappers listed in collectDependencies are returned.
 */
package com.elvalia.doubleexposurelib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import cc.FragmentDoubleExposureBinding;
import cc.ItemMaskImageBinding;
import cc.LayoutMaskSelectionBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indices start at 1 since SparseIntArray.get returns 0 for unknown keys, which getDataBinder
     * treats as not owned here.
     */
    private static final int LAYOUT_FRAGMENTDOUBLEEXPOSURE = 1;

    private static final int LAYOUT_ITEMMASKIMAGE = 2;

    private static final int LAYOUT_LAYOUTMASKSELECTION = 3;

    // Maps layout resource ids to this module's binding indices.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(DoubleExposureLayoutIds.fragment_double_exposure, LAYOUT_FRAGMENTDOUBLEEXPOSURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DoubleExposureLayoutIds.item_mask_image, LAYOUT_ITEMMASKIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DoubleExposureLayoutIds.layout_mask_selection, LAYOUT_LAYOUTMASKSELECTION);
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Nine fresh mapper instances are created per call, matching the initial capacity; the
        // dialogslib mapper is among them.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.elvalia.android_core.DataBinderMapperImpl());
        result.add(new com.elvalia.aspectratiorecyclerviewlib.DataBinderMapperImpl());
        result.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
        result.add(new com.elvalia.croprectlib.DataBinderMapperImpl());
        result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
        result.add(new com.elvalia.imagesharelib.DataBinderMapperImpl());
        result.add(new com.elvalia.maskeditlib.DataBinderMapperImpl());
        result.add(new com.elvalia.rewardedandplusuilib.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: item_mask_image gives index 2, the tag must equal "layout/item_mask_image_0",
        // and an ItemMaskImageBinding is returned; an unknown id gives 0 and ends at the null
        // return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root carries no tag fails here rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // A non-null tag that differs from the expected string throws IllegalArgumentException
            // naming the received value.
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTDOUBLEEXPOSURE: {
                    if("layout/fragment_double_exposure_0".equals(tag)) {
                        return new FragmentDoubleExposureBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_double_exposure is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMASKIMAGE: {
                    if("layout/item_mask_image_0".equals(tag)) {
                        return new ItemMaskImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mask_image is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMASKSELECTION: {
                    if("layout/layout_mask_selection_0".equals(tag)) {
                        return new LayoutMaskSelectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_mask_selection is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the first view's tag is checked and no case builds a binding, so this overload
        // returns null unless it throws.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the switch, which would otherwise throw NullPointerException
        // when switching on a null String.
        if(tag == null) {
            return 0;
        }
        // These three tags must stay in step with the strings in getDataBinder; an unmatched tag
        // returns 0.
        switch(tag) {
            case "layout/fragment_double_exposure_0":
                return DoubleExposureLayoutIds.fragment_double_exposure;
            case "layout/item_mask_image_0":
                return DoubleExposureLayoutIds.item_mask_image;
            case "layout/layout_mask_selection_0":
                return DoubleExposureLayoutIds.layout_mask_selection;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Every variable id returns null; this class registers no variable names.
        return null;
    }
}
