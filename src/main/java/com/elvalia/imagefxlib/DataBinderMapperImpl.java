/*
 * Turns a layout resource id into the binding class for that layout by way of a small table of
 * local constants. It checks the root view's tag before building a binding. For the multi-view
 * form it always returns null. It also lists the mappers of the modules it depends on.
 */
package com.elvalia.imagefxlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fx.binding.CardItemBinding;
import fx.binding.FilterItemBinding;
import fx.binding.FxSelectionBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the module's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTIMAGEFX = 1;

  private static final int LAYOUT_ITEMFXIMAGE = 2;

  private static final int LAYOUT_ITEMFXNONE = 3;

  /**
   * Maps each R.layout id to a local constant; SparseIntArray.get yields 0 for absent keys, so the
   * constants start at 1 and 0 means the layout is not in the table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_fx, LAYOUT_FRAGMENTIMAGEFX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fx_image, LAYOUT_ITEMFXIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fx_none, LAYOUT_ITEMFXNONE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root of a binding layout carries a "layout/<name>_0" tag; no tag throws, and a tag for
      // another layout throws IllegalArgumentException.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTIMAGEFX:
          if ("layout/fragment_image_fx_0".equals(tag)) {
            return new FxSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_fx is invalid. Received: " + tag);
        case LAYOUT_ITEMFXIMAGE:
          if ("layout/item_fx_image_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fx_image is invalid. Received: " + tag);
        case LAYOUT_ITEMFXNONE:
          if ("layout/item_fx_none_0".equals(tag)) {
            return new FilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fx_none is invalid. Received: " + tag);
      }
    }
    // Reached for any layout id not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Always null: no layout here is bound from several root views.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.rewardedandplusuilib.DataBinderMapperImpl());
    return result;
  }
}
