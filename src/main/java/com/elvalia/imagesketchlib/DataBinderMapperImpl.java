/*
 * Turns this module's eight layouts into their data binding classes. getDataBinder maps a layout
 * resource id through layoutIds to a local index from 1 to 8, requires the root view's tag to
 * equal that layout's expected string, and then constructs the binding; getLayoutId reverses the
 * lookup, from tag to resource id. Layouts it does not know give null or 0, which leaves them to
 * other mappers such as the two returned by collectDependencies.
 */
package com.elvalia.imagesketchlib;

import java.util.ArrayList;
import java.util.List;

import sketchbinding.FragmentSketchEditBindingImpl;
import sketchbinding.ItemSketchBackgroundBindingImpl;
import sketchbinding.ItemSketchColorBindingImpl;
import app.sketch.binding.SketchModeViewBinding;
import app.sketch.binding.OptionsBindingImpl;
import app.sketch.binding.SketchAdjustBindingImpl;
import app.sketch.binding.SketchEditBindingImpl;
import app.sketch.binding.SketchListBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Maps a resource id to a local index; SparseIntArray.get yields 0 for ids that were never put,
   * which is why lookups test for a value above zero.
   */
  public static final android.util.SparseIntArray layoutIds;

  static {
    android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray(8);
    sparseIntArray.put(R.layout.fragment_sketch_edit, 1);
    sparseIntArray.put(R.layout.item_sketch_background, 2);
    sparseIntArray.put(R.layout.item_sketch_color, 3);
    sparseIntArray.put(R.layout.item_sketch_mode, 4);
    sparseIntArray.put(R.layout.layout_sketch_edit, 5);
    sparseIntArray.put(R.layout.layout_sketch_mode, 6);
    sparseIntArray.put(R.layout.layout_sketch_progress_controller, 7);
    sparseIntArray.put(R.layout.view_sketch_mode, 8);
    layoutIds = sparseIntArray;
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The base adapters mapper and the core module's mapper, consulted for layouts this class does
    // not map.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A result of 0 means the layout is not one of the eight, so the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout with no root tag cannot be checked, so it throws rather than quietly
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's exact tag and throws IllegalArgumentException on
      // anything else, so a view is never bound with another layout's binding class.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/fragment_sketch_edit_0".equals(tag)) {
            return new FragmentSketchEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sketch_edit is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/item_sketch_background_0".equals(tag)) {
            return new ItemSketchBackgroundBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sketch_background is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/item_sketch_color_0".equals(tag)) {
            return new ItemSketchColorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sketch_color is invalid. Received: " + tag);
        }
        case  4: {
          // Example: a view from item_sketch_mode maps to index 4 and must carry the tag
          // layout/item_sketch_mode_0 to yield a SketchModeViewBinding.
          if("layout/item_sketch_mode_0".equals(tag)) {
            return new SketchModeViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sketch_mode is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/layout_sketch_edit_0".equals(tag)) {
            return new SketchEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_sketch_edit is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/layout_sketch_mode_0".equals(tag)) {
            return new SketchListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_sketch_mode is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/layout_sketch_progress_controller_0".equals(tag)) {
            return new OptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_sketch_progress_controller is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/view_sketch_mode_0".equals(tag)) {
            return new SketchAdjustBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_sketch_mode is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View[] views, int layoutId) {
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
      case "layout/fragment_sketch_edit_0": return R.layout.fragment_sketch_edit;
      case "layout/item_sketch_background_0": return R.layout.item_sketch_background;
      case "layout/item_sketch_color_0": return R.layout.item_sketch_color;
      case "layout/item_sketch_mode_0": return R.layout.item_sketch_mode;
      case "layout/layout_sketch_edit_0": return R.layout.layout_sketch_edit;
      case "layout/layout_sketch_mode_0": return R.layout.layout_sketch_mode;
      case "layout/layout_sketch_progress_controller_0": return R.layout.layout_sketch_progress_controller;
      case "layout/view_sketch_mode_0": return R.layout.view_sketch_mode;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so no binding variable name is resolved here.
    return null;
  }
}
