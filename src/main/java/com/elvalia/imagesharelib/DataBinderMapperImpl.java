/*
 * Turns this module's four layouts into their data binding classes. getDataBinder maps the layout
 * resource id through layoutIds to a local index, checks the root view's tag against the expected
 * string, and then constructs the binding; getLayoutId maps a tag back to the resource id. Unknown
 * layouts give null or 0, which leaves them to the mappers from collectDependencies.
 */
package com.elvalia.imagesharelib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.share.ImageSharePreviewBinding;
import app.binding.share.ShareProgressBinding;
import app.binding.share.ShareRootBinding;
import app.binding.share.VideoShareBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a resource id to a local index from 1 to 4; SparseIntArray.get returns 0 for an id that
   * was never put, which the checks for a value above zero treat as a layout outside this module.
   */
  public static final SparseIntArray layoutIds;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray(4);
    sparseIntArray.put(R.layout.activity_image_share, 1);
    sparseIntArray.put(R.layout.fragment_image_share, 2);
    sparseIntArray.put(R.layout.fragment_image_viewer, 3);
    sparseIntArray.put(R.layout.fragment_video_viewer, 4);
    layoutIds = sparseIntArray;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Other modules' mappers, consulted for layouts and variables this class does not map.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout with no root tag cannot be matched, so it throws rather than quietly
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's exact tag and throws on any other value, instead
      // of building a binding for the wrong view.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_image_share_0".equals(tag)) {
            return new ShareRootBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_share is invalid. Received: " + tag);
        }
        case  2: {
          // Example: a view from fragment_image_share maps to index 2 and must carry the tag
          // layout/fragment_image_share_0 to yield ImageSharePreviewBinding.
          if("layout/fragment_image_share_0".equals(tag)) {
            return new ImageSharePreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_share is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_image_viewer_0".equals(tag)) {
            return new ShareProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_viewer is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_video_viewer_0".equals(tag)) {
            return new VideoShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_viewer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Multi-root form: a null or empty array gives null; for a mapped layout the first view must
    // have a tag, and every path that does not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unrecognised tag, instead of failing in the
    // string switch.
    if(tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/activity_image_share_0": return R.layout.activity_image_share;
      case "layout/fragment_image_share_0": return R.layout.fragment_image_share;
      case "layout/fragment_image_viewer_0": return R.layout.fragment_image_viewer;
      case "layout/fragment_video_viewer_0": return R.layout.fragment_video_viewer;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variables are registered here; dependency mappers resolve their own ids.
    return null;
  }
}
