/*
 * Resolves data bindings for the transform module's one bound layout, fragment_transform, and
 * names the base adapters and core mappers it depends on. getLayoutId maps the layout's tag back
 * to its resource id. getDataBinder maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local index before it checks the view's tag.
 */
package com.elvalia.imagetransformlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.imagetransform.ui.ImageTransformBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    // Maps each layout resource id to its local binding index
    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        sparseIntArray.put(R.layout.fragment_transform, 1);
    }

    @Override
    public int getLayoutId(String tag) {
        // Only this exact tag resolves. Every other string, including null, gives 0, because
        // equals is called on the literal.
        if ("layout/fragment_transform_0".equals(tag)) {
            return R.layout.fragment_transform;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This module declares no BR names of its own; the dependencies resolve them.
        return null;
    }



    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.elvalia.android_core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Unknown layout ids read as 0 from the SparseIntArray and return null below.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId != 1) {
                return null;
            } else {
                // A non-null tag other than this literal throws instead of returning null.
                if ("layout/fragment_transform_0".equals(tag)) {
                    return new ImageTransformBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_transform is invalid. Received: " + tag);
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int localizedLayoutId;
        // The checks run left to right, so views[0] is read only for a non-empty array and a known
        // layout. A tagged first view returns null, and an untagged one throws.
        if (views == null || views.length == 0 || (localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
