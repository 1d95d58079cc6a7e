/*
 * Resolves the poster module's two data-binding layouts, the fragment screen and the preview item,
 * to their binding classes. getDataBinder looks the layout id up in a local table and then
 * requires the root view's tag to match before it constructs the binding; getLayoutId maps the tag
 * back to the layout. Unknown layouts yield null or 0, and collectDependencies names the base
 * adapters mapper and the android_core mapper.
 */
package com.elvalia.imageposterlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding5.ImagePosterBinding;
import app.binding5.ItemPreviewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the module's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTIMAGEPOSTER = 1;

  private static final int LAYOUT_ITEMPOSTERPREVIEW = 2;

  /**
   * SparseIntArray.get returns 0 for a layout not in this module, which is why the constants start
   * at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_poster, LAYOUT_FRAGMENTIMAGEPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poster_preview, LAYOUT_ITEMPOSTERPREVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts missing from the table skip the tag checks and fall through to null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTIMAGEPOSTER:
          // A tag from another layout throws instead of binding this class to the wrong views.
          if ("layout/fragment_image_poster_0".equals(tag)) {
            return new ImagePosterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_poster is invalid. Received: " + tag);
        case LAYOUT_ITEMPOSTERPREVIEW:
          if ("layout/item_poster_preview_0".equals(tag)) {
            return new ItemPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poster_preview is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // There are no multi-root layouts here, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_image_poster_0":
        return R.layout.fragment_image_poster;
      case "layout/item_poster_preview_0":
        return R.layout.item_poster_preview;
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
    // Both dependency mappers are returned, so layouts from those modules resolve as well.
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    return result;
  }
}
