/*
 * Resolves fifteen layout ids to generated Android data-binding classes and back. A static
 * SparseIntArray maps each LayoutIds value to a local case number from 1 to 15. getDataBinder uses
 * that number to pick a switch case, requires the root view's tag to equal that layout's expected
 * tag string, then constructs the binding. getLayoutId runs the other way, from tag string to
 * LayoutIds value, with 0 meaning unknown. collectDependencies lists seven further mappers, and
 * the null returns for unknown ids leave those ids to them.
 */
package com.elvalia.segmentationuilib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.segmentation.databinding.BackgroundCategoryBinding;
import app.segmentation.databinding.BadgeItemBindingImpl;
import app.segmentation.databinding.BlurEditBinding;
import app.segmentation.databinding.ColorEditBinding;
import app.segmentation.databinding.FrameBindingImpl;
import app.segmentation.databinding.ImageEditorBindingImpl;
import app.segmentation.databinding.ImageItemBindingImpl;
import app.segmentation.databinding.PreviewCardBinding;
import app.segmentation.databinding.PreviewItemBindingImpl;
import app.segmentation.databinding.RecyclerBindingImpl;
import app.segmentation.databinding.RecyclerGridBindingImpl;
import app.segmentation.databinding.SeekBarApplyBinding;
import app.segmentation.databinding.SegmentationBindingImpl;
import app.segmentation.databinding.SpiralCategoryBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These numbers serve only as switch keys. They must stay distinct and above zero, since
   * getDataBinder skips any lookup result that is not greater than 0.
   */
  private static final int LAYOUT_FRAGMENTBACKGROUNDPAGERITEM = 1;

  private static final int LAYOUT_FRAGMENTSEGMENTATIONEDIT = 2;

  private static final int LAYOUT_FRAGMENTSEGMENTATIONMAIN = 3;

  private static final int LAYOUT_FRAGMENTSPIRALPAGERITEM = 4;

  private static final int LAYOUT_ITEMBACKGROUNDCUSTOM = 5;

  private static final int LAYOUT_ITEMBACKGROUNDIMAGE = 6;

  private static final int LAYOUT_ITEMBACKGROUNDREMOVAL = 7;

  private static final int LAYOUT_ITEMSHAPESPIRAL = 8;

  private static final int LAYOUT_LAYOUTADJUSTMENTBACKGROUND = 9;

  private static final int LAYOUT_LAYOUTADJUSTMENTSPIRAL = 10;

  private static final int LAYOUT_LAYOUTBACKGROUNDSELECTION = 11;

  private static final int LAYOUT_LAYOUTMOTION = 12;

  private static final int LAYOUT_LAYOUTSPIRALSELECTION = 13;

  private static final int LAYOUT_VIEWSEGMENTATIONCONTROLLER = 14;

  private static final int LAYOUT_FRAGMENTSEGMENTATION = 15;

  /**
   * Capacity 15 matches the fifteen layout cases; each value must be nonzero because 0 is the
   * lookup's "absent" result.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // If two LayoutIds constants were equal, the later put would replace the earlier, and that id
    // would reach only the later case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_background_pager_item, LAYOUT_FRAGMENTBACKGROUNDPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_segmentation_edit, LAYOUT_FRAGMENTSEGMENTATIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_segmentation_main, LAYOUT_FRAGMENTSEGMENTATIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_spiral_pager_item, LAYOUT_FRAGMENTSPIRALPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_background_custom, LAYOUT_ITEMBACKGROUNDCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_background_image, LAYOUT_ITEMBACKGROUNDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_background_removal, LAYOUT_ITEMBACKGROUNDREMOVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_shape_spiral, LAYOUT_ITEMSHAPESPIRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_adjustment_background, LAYOUT_LAYOUTADJUSTMENTBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_adjustment_spiral, LAYOUT_LAYOUTADJUSTMENTSPIRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_background_selection, LAYOUT_LAYOUTBACKGROUNDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_motion, LAYOUT_LAYOUTMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_spiral_selection, LAYOUT_LAYOUTSPIRALSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_segmentation_controller, LAYOUT_VIEWSEGMENTATIONCONTROLLER);
    // Insertion order is irrelevant: SparseIntArray keeps its keys sorted and finds them by binary
    // search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_segmentation, LAYOUT_FRAGMENTSEGMENTATION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven adds. The rewarded mapper added last itself lists the
    // baseAdapters and android_core mappers, so those two reach the merged set twice, once
    // directly and once through it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.aspectratiorecyclerviewlib.DataBinderMapperImpl());
    result.add(new com.elvalia.croppylib.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    result.add(new com.elvalia.maskeditlib.DataBinderMapperImpl());
    result.add(new com.elvalia.rewardedandplusuilib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: LayoutIds.layout_motion looks up 12, so the LAYOUT_LAYOUTMOTION case runs and,
    // given tag "layout/layout_motion_0", returns a SeekBarApplyBinding. An id missing from the
    // table reads back as 0 and goes straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for ids this mapper owns, so an untagged view of some other layout
      // still gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each value the lookup can return, 1 to 15, has a case here. Each case accepts only its own
      // layout's tag, so a view tagged for a different layout of this mapper throws
      // IllegalArgumentException even though that tag is valid in another case.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBACKGROUNDPAGERITEM: {
          // equals is called on the literal, so a tag that is not a String is simply unequal and
          // falls through to the exception.
          if("layout/fragment_background_pager_item_0".equals(tag)) {
            // Binding class names do not follow layout names, and this switch is the only place
            // here that pairs a layout with its class. Renaming a binding class or moving a layout
            // to another class means editing the matching case.
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEGMENTATIONEDIT: {
          if("layout/fragment_segmentation_edit_0".equals(tag)) {
            return new SegmentationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_segmentation_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEGMENTATIONMAIN: {
          if("layout/fragment_segmentation_main_0".equals(tag)) {
            return new FrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_segmentation_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPIRALPAGERITEM: {
          if("layout/fragment_spiral_pager_item_0".equals(tag)) {
            return new RecyclerGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spiral_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDCUSTOM: {
          if("layout/item_background_custom_0".equals(tag)) {
            return new PreviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDIMAGE: {
          if("layout/item_background_image_0".equals(tag)) {
            return new ImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKGROUNDREMOVAL: {
          if("layout/item_background_removal_0".equals(tag)) {
            return new BadgeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_background_removal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAPESPIRAL: {
          if("layout/item_shape_spiral_0".equals(tag)) {
            return new PreviewCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shape_spiral is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADJUSTMENTBACKGROUND: {
          if("layout/layout_adjustment_background_0".equals(tag)) {
            return new BlurEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adjustment_background is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADJUSTMENTSPIRAL: {
          if("layout/layout_adjustment_spiral_0".equals(tag)) {
            return new ColorEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_adjustment_spiral is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBACKGROUNDSELECTION: {
          if("layout/layout_background_selection_0".equals(tag)) {
            return new BackgroundCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_background_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOTION: {
          if("layout/layout_motion_0".equals(tag)) {
            return new SeekBarApplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_motion is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPIRALSELECTION: {
          if("layout/layout_spiral_selection_0".equals(tag)) {
            return new SpiralCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_spiral_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEGMENTATIONCONTROLLER: {
          if("layout/view_segmentation_controller_0".equals(tag)) {
            return new ImageEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_segmentation_controller is invalid. Received: " + tag);
        }
        // This binding is written with its full package, lib.editor.segmentation.databinding,
        // because it is not among the classes imported from app.segmentation.databinding.
        case  LAYOUT_FRAGMENTSEGMENTATION: {
          if("layout/fragment_segmentation_0".equals(tag)) {
            return new lib.editor.segmentation.databinding.FragmentSegmentationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_segmentation is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the lookup, because every case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] is inspected, and only for ids in the lookup. Every non-throwing path returns
    // null, so for a known id the only observable effect is the exception when that first view has
    // no tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag returns 0, the same value used for unrecognised tags, so callers cannot tell the
    // two apart.
    if(tag == null) {
      return 0;
    }
    // This is the inverse of the tag checks in getDataBinder: each accepted tag string maps to the
    // LayoutIds value whose case expects it. For example, "layout/layout_motion_0" returns
    // LayoutIds.layout_motion, which getDataBinder looks up as 12. String switch matching is exact
    // and case-sensitive, so a tag with another suffix such as _1 returns 0.
    switch(tag) {
      case "layout/fragment_background_pager_item_0": return LayoutIds.fragment_background_pager_item;
      case "layout/fragment_segmentation_edit_0": return LayoutIds.fragment_segmentation_edit;
      case "layout/fragment_segmentation_main_0": return LayoutIds.fragment_segmentation_main;
      case "layout/fragment_spiral_pager_item_0": return LayoutIds.fragment_spiral_pager_item;
      case "layout/item_background_custom_0": return LayoutIds.item_background_custom;
      case "layout/item_background_image_0": return LayoutIds.item_background_image;
      case "layout/item_background_removal_0": return LayoutIds.item_background_removal;
      case "layout/item_shape_spiral_0": return LayoutIds.item_shape_spiral;
      case "layout/layout_adjustment_background_0": return LayoutIds.layout_adjustment_background;
      case "layout/layout_adjustment_spiral_0": return LayoutIds.layout_adjustment_spiral;
      case "layout/layout_background_selection_0": return LayoutIds.layout_background_selection;
      case "layout/layout_motion_0": return LayoutIds.layout_motion;
      case "layout/layout_spiral_selection_0": return LayoutIds.layout_spiral_selection;
      case "layout/view_segmentation_controller_0": return LayoutIds.view_segmentation_controller;
      case "layout/fragment_segmentation_0": return LayoutIds.fragment_segmentation;
      // Returning 0 signals no match, so a LayoutIds value of 0 could not be told apart from an
      // unknown tag.
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not known here return null so the dependency mappers can resolve them.
    return null;
  }
}
