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

/**
 * Maps the portrait module's layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ITEMPORTRAITCOLORPICKER = 1;

    private static final int LAYOUT_LAYOUTPORTRAITCOLORSELECTION = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_portrait_color_picker, LAYOUT_ITEMPORTRAITCOLORPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_portrait_color_selection, LAYOUT_LAYOUTPORTRAITCOLORSELECTION);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ITEMPORTRAITCOLORPICKER:
                    if ("layout/item_portrait_color_picker_0".equals(tag)) {
                        return new ColorSelectionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_portrait_color_picker is invalid. Received: " + tag);
                case LAYOUT_LAYOUTPORTRAITCOLORSELECTION:
                    if ("layout/layout_portrait_color_selection_0".equals(tag)) {
                        return new ColorListImplBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_portrait_color_selection is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
