/*
 * Maps this module's four layout resource ids to their data-binding classes under the androidx
 * DataBinderMapper contract. A static table turns a layout id into a local index from 1 to 4. The
 * single-view getDataBinder switches on that index, checks that the view's tag matches the
 * expected layout tag string, and builds the matching binding. Ids missing from the table give
 * null, which leaves them to the other mappers returned by collectDependencies.
 */
package com.elvalia.magiclib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding4.CardItemBinding;
import app.binding4.DownloadItemBinding;
import app.binding4.MagicFragmentBinding;
import app.binding4.ToolItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout id to local index. SparseIntArray.get returns 0 for an unknown id, so the indices
     * start at 1 and 0 can mean "not ours".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(resources.R.layout.fragment_image_download_dialog, 1);
        layoutIds.put(resources.R.layout.fragment_magic_image, 2);
        layoutIds.put(resources.R.layout.item_magic, 3);
        layoutIds.put(resources.R.layout.item_none, 4);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven dependency mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.elvalia.android_core.DataBinderMapperImpl());
        result.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
        result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
        result.add(new com.elvalia.imagesharelib.DataBinderMapperImpl());
        result.add(new com.elvalia.magiclib.magiclibdata.DataBinderMapperImpl());
        result.add(new com.elvalia.rewardedandplusuilib.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // An unknown id reads as 0 and falls through to the null return without touching the view.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag names the layout the view was inflated from; with no tag, none of the cases
            // below can be checked.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its exact tag string. For index 2 the tag must be
            // "layout/fragment_magic_image_0"; any other tag throws IllegalArgumentException
            // instead of returning a binding.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/fragment_image_download_dialog_0".equals(tag)) {
                        return new DownloadItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_download_dialog is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_magic_image_0".equals(tag)) {
                        return new MagicFragmentBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_magic_image is invalid. Received: " + tag);
                case 3:
                    if ("layout/item_magic_0".equals(tag)) {
                        return new CardItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_magic is invalid. Received: " + tag);
                case 4:
                    if ("layout/item_none_0".equals(tag)) {
                        return new ToolItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_none is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids this mapper does not own.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // This returns null for a null or empty array, an unknown layout, or a first view that has
        // a tag. Only a known layout whose first view has no tag gets past this check and throws.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
