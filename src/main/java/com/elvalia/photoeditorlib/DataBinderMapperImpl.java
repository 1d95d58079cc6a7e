/*
 * Maps this module's layout resource ids to generated binding classes and lists the mappers of the
 * libraries it depends on. A static table, filled once at class load, turns each of five layout
 * ids into a small local id. getDataBinder looks that local id up, checks the view's tag against
 * the tag expected for that layout, and builds the matching binding. Layout ids that are not in
 * the table give null.
 */
package com.elvalia.photoeditorlib;

import app.databinding.BaseFrameBindingImpl;
import app.databinding.EffectActionsBindingImpl;
import app.databinding.PhotoEditorMainBindingImpl;
import app.databinding.PhotoEditorTabBindingImpl;
import app.databinding.TransformActionsBindingImpl;

import app.ids2.LayoutIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats any value above 0 as one of its own layouts.
   */
  private static final int LAYOUT_ACTIVITYPHOTOEDITOR = 1;

  private static final int LAYOUT_FRAGMENTPHOTOEDITOR = 2;

  private static final int LAYOUT_VIEWCROPCONTROLLER = 3;

  private static final int LAYOUT_VIEWEFFECTCONTROLLER = 4;

  private static final int LAYOUT_VIEWMAINBOTTOM = 5;

  /**
   * Keyed by layout resource id and valued by one of the five local constants above; the initial
   * capacity of 5 matches the five entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_photo_editor, LAYOUT_ACTIVITYPHOTOEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_photo_editor, LAYOUT_FRAGMENTPHOTOEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_crop_controller, LAYOUT_VIEWCROPCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_effect_controller, LAYOUT_VIEWEFFECTCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_main_bottom, LAYOUT_VIEWMAINBOTTOM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.aspectratiorecyclerviewlib.DataBinderMapperImpl());
    result.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
    result.add(new com.elvalia.croppylib.DataBinderMapperImpl());
    result.add(new com.elvalia.croprectlib.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    result.add(new com.elvalia.filterdatalib.DataBinderMapperImpl());
    result.add(new com.elvalia.fontslib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagedriplib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagefilterlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagefitlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagefxlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagemirrorlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagesharelib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagesketchlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagestickerlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagetransformlib.DataBinderMapperImpl());
    result.add(new com.elvalia.maskeditlib.DataBinderMapperImpl());
    result.add(new com.elvalia.portraitlib.DataBinderMapperImpl());
    result.add(new com.elvalia.rewardedandplusuilib.DataBinderMapperImpl());
    result.add(new com.elvalia.segmentationuilib.DataBinderMapperImpl());
    result.add(new com.elvalia.texteditorlib.DataBinderMapperImpl());
    result.add(new net.elvalia.marketlibrary.DataBinderMapperImpl());
    result.add(new net.elvalia.stickerkeyboardlib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id absent from the table yields 0 here, so the if is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a known layout whose root view has no tag
      // fails with RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPHOTOEDITOR: {
          // Each case accepts only the exact tag string of its layout, so a view inflated from
          // another layout fails with IllegalArgumentException naming the received tag. Binding
          // class names do not follow layout names; for example, activity_photo_editor builds
          // BaseFrameBindingImpl.
          if("layout/activity_photo_editor_0".equals(tag)) {
            return new BaseFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOEDITOR: {
          if("layout/fragment_photo_editor_0".equals(tag)) {
            return new PhotoEditorMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCROPCONTROLLER: {
          if("layout/view_crop_controller_0".equals(tag)) {
            return new TransformActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_crop_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEFFECTCONTROLLER: {
          if("layout/view_effect_controller_0".equals(tag)) {
            return new EffectActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_effect_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINBOTTOM: {
          if("layout/view_main_bottom_0".equals(tag)) {
            return new PhotoEditorTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_bottom is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layouts, because each local id in the table has a case that either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views has at least one
    // element below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; this overload returns null in every case, even for a
      // known layout with a tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
