/*
 * Creates the data binding for a view inflated from one of the spiral module's two layouts,
 * choosing the binding class by layout id and checking the root's tag. Any other layout gives
 * null, and a missing or wrong tag throws.
 */
package com.elvalia.imagespirallib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagespirallib.databinding.FragmentSpiralBindingImpl;

import lib.image.spiral.databinding.LayoutSelectionBinding;

/**
 * The spiral module's mapper: the spiral screen (fragment_spiral) and its selection (layout_selection).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId != R.layout.fragment_spiral && layoutId != R.layout.layout_selection) {
            return null;
        }
        // The tag must equal layout/<name>_0 for the matching layout, and a null tag fails first
        // with a RuntimeException.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.fragment_spiral) {
            if ("layout/fragment_spiral_0".equals(tag)) {
                return new FragmentSpiralBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_spiral is invalid. Received: " + tag);
        }
        if ("layout/layout_selection_0".equals(tag)) {
            return new LayoutSelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_selection is invalid. Received: " + tag);
    }

    /**
     * Multi-root bindings are not handled here, so this always returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
