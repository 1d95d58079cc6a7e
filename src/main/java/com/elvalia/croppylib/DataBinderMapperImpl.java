/*
 * Resolves the fragment_image_crop layout to CropBinding for data binding. A layout id is first
 * turned into a local code through the lookup table. The view's tag is then checked before the
 * binding is built, and getLayoutId does the reverse step from tag to layout. Layouts of other
 * modules are left to the two mappers returned by collectDependencies.
 */
package com.elvalia.croppylib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import crop.binding.CropBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the module's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local code for fragment_image_crop. It must stay above 0, because the table returns 0 for any
   * layout it doesn't hold, and such layouts fall through to null.
   */
  private static final int LAYOUT_FRAGMENTIMAGECROP = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_crop, LAYOUT_FRAGMENTIMAGECROP);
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
        case LAYOUT_FRAGMENTIMAGECROP:
          // The tag written into the inflated layout must match exactly. A missing tag or any
          // other value throws instead of returning null.
          if ("layout/fragment_image_crop_0".equals(tag)) {
            return new CropBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_crop is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This module holds no multi-view layouts, so array lookups always return null here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_image_crop_0".equals(tag)) {
      return R.layout.fragment_image_crop;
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
