/*
 * Tells the data-binding runtime which binding class to build for each of the mirror module's
 * three layouts, and maps a root view's tag back to its layout. getDataBinder turns the layout
 * resource id into a local constant and checks the view's tag before it builds the binding;
 * getLayoutId is the reverse lookup from the tag. Layouts this mapper does not own give null or 0,
 * and collectDependencies adds the base adapters mapper.
 */
package com.elvalia.imagemirrorlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ActivityMirrorBindingImpl;
import binding.ItemMirrorBindingImpl;
import binding.MirrorPreviewsBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the mirror module's layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not this module's.
   */
  private static final int LAYOUT_ACTIVITYMIRROR = 1;

  private static final int LAYOUT_ITEMMIRROR = 2;

  private static final int LAYOUT_MIRRORPREVIEWS = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mirror, LAYOUT_ACTIVITYMIRROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mirror, LAYOUT_ITEMMIRROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mirror_previews, LAYOUT_MIRRORPREVIEWS);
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
        case LAYOUT_ACTIVITYMIRROR:
          // The tag must name the same layout with the _0 suffix; a tag from another layout throws
          // instead of binding the wrong class.
          if ("layout/activity_mirror_0".equals(tag)) {
            return new ActivityMirrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mirror is invalid. Received: " + tag);
        case LAYOUT_ITEMMIRROR:
          if ("layout/item_mirror_0".equals(tag)) {
            return new ItemMirrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mirror is invalid. Received: " + tag);
        case LAYOUT_MIRRORPREVIEWS:
          if ("layout/mirror_previews_0".equals(tag)) {
            return new MirrorPreviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mirror_previews is invalid. Received: " + tag);
      }
    }
    // A null result tells the caller that this mapper does not know the layout, so another mapper
    // can claim it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not handled, so this always returns null.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_mirror_0":
        return R.layout.activity_mirror;
      case "layout/item_mirror_0":
        return R.layout.item_mirror;
      case "layout/mirror_previews_0":
        return R.layout.mirror_previews;
      default:
        return 0;
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listed so that the base adapters' bindings resolve together with these.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
