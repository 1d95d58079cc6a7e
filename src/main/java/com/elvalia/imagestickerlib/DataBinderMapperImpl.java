/*
 * Resolves data bindings for this module's single bound layout and lists the mappers of the
 * modules it depends on. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a
 * local index, and ids missing from the table yield null.
 */
package com.elvalia.imagestickerlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import com.elvalia.imagestickerlib.FragmentImageStickerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    // Maps each layout resource id to its local binding index
    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        sparseIntArray.put(StickerLayoutIds.fragment_image_sticker, 1);
    }



    /**
     * Returns six mappers: the base adapters mapper plus five module mappers. A new list is made
     * on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.elvalia.android_core.DataBinderMapperImpl());
        result.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
        result.add(new com.elvalia.fontslib.DataBinderMapperImpl());
        result.add(new net.elvalia.marketlibrary.DataBinderMapperImpl());
        result.add(new net.elvalia.stickerkeyboardlib.DataBinderMapperImpl());
        return result;
    }



    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown key, so any id outside the table fails the >
        // 0 check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId != 1) {
                return null;
            } else {
                // Only this exact tag is accepted; any other non-null tag throws
                // IllegalArgumentException instead of returning null.
                if ("layout/fragment_image_sticker_0".equals(tag)) {
                    return new FragmentImageStickerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_sticker is invalid. Received: " + tag);
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        int localizedLayoutId;
        // The checks short-circuit left to right, so null arrays, empty arrays and unknown layouts
        // return null before views[0] is read. A known layout whose first view has a tag also
        // returns null; only an untagged first view reaches the throw.
        if (views == null || views.length == 0 || (localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
