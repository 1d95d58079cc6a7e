/*
 * getDataBinder turns a layout id into a local constant through the lookup table, checks the root
 * view's tag and returns that layout's binding. getLayoutId goes the other way, from a tag to a
 * layout id. collectDependencies names the mappers of other modules, which answer for layouts this
 * table does not hold, since such layouts get null here.
 */
package com.elvalia.popartlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.cysatix.CysaTixEditorBinding;
import app.binding.cysatix.FilterItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the module's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTPOPART = 1;

  private static final int LAYOUT_ITEMFILTER = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pop_art, LAYOUT_FRAGMENTPOPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, which is why the constants start at 1 and only
    // positive values count.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A view of a known layout without a tag fails at once instead of falling through to null.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTPOPART:
          // The tag must match exactly; any other tag throws IllegalArgumentException naming what
          // was received.
          if ("layout/fragment_pop_art_0".equals(tag)) {
            return new CysaTixEditorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pop_art is invalid. Received: " + tag);
        case LAYOUT_ITEMFILTER:
          if ("layout/item_filter_0".equals(tag)) {
            return new FilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are never bound here; this always returns null.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Always null: no variable names are provided.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag and an unknown tag both give 0.
      return 0;
    }
    if ("layout/fragment_pop_art_0".equals(tag)) {
      return R.layout.fragment_pop_art;
    }
    if ("layout/item_filter_0".equals(tag)) {
      return R.layout.item_filter;
    }
    return 0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    return result;
  }
}
