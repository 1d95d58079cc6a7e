/*
 * Turns a data-binding layout id and the tag on its root view into one of two binding classes, and
 * turns a tag back into its layout id. A static table maps each resource layout id to a small
 * local constant, which the switch in getDataBinder uses. A layout that is not in the table yields
 * null, and the framework then tries the mappers that collectDependencies returns.
 */
package com.elvalia.duotonelib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.duotone.binding.DuoToneBindingImpl;
import app.duotone.binding.ItemPreviewBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the module's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get answers 0 for a missing key, so 0
   * means the layout is not this module's.
   */
  private static final int LAYOUT_FRAGMENTDUOTONE = 1;

  private static final int LAYOUT_ITEMFILTERDUO = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_duotone, LAYOUT_FRAGMENTDUOTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_duo, LAYOUT_ITEMFILTERDUO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_filter_duo gives 2, while a layout from any other module gives 0 and
    // reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTDUOTONE:
          // The tag must equal the whole string; a view of a known layout whose root carries any
          // other tag throws instead of being bound.
          if ("layout/fragment_duotone_0".equals(tag)) {
            return new DuoToneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_duotone is invalid. Received: " + tag);
        case LAYOUT_ITEMFILTERDUO:
          if ("layout/item_filter_duo_0".equals(tag)) {
            return new ItemPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_duo is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    if ("layout/fragment_duotone_0".equals(tag)) {
      return R.layout.fragment_duotone;
    }
    if ("layout/item_filter_duo_0".equals(tag)) {
      return R.layout.item_filter_duo;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    return result;
  }
}
