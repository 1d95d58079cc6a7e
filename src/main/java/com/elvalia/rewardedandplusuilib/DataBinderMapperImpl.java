/*
 * Maps two layout ids to their generated Android data-binding classes. A static SparseIntArray
 * turns an incoming layout id into a local case number. getDataBinder then checks the root view's
 * tag against the tag string expected for that layout and constructs the matching binding. Unknown
 * ids yield null, and collectDependencies names two other mappers to be merged with this one.
 */
package com.elvalia.rewardedandplusuilib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import rewardedres.RewardedLayoutIds;

import rewardedbinding.RewardedAndPlusBinding;
import rewardedbinding.RewardedAndPlusBottomBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_VIEWREWARDEDANDPLUS = 1;

  private static final int LAYOUT_VIEWREWARDEDANDPLUSBOTTOM2 = 2;

  /**
   * Absent keys read back as 0, which is why the local case numbers start at 1 and getDataBinder
   * tests for a value above zero.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(RewardedLayoutIds.view_rewarded_and_plus, LAYOUT_VIEWREWARDEDANDPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(RewardedLayoutIds.view_rewarded_and_plus_bottom_2, LAYOUT_VIEWREWARDEDANDPLUSBOTTOM2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: RewardedLayoutIds.view_rewarded_and_plus_bottom_2 looks up 2. With tag
    // "layout/view_rewarded_and_plus_bottom_2_0" it yields a RewardedAndPlusBottomBinding, and any
    // other tag throws IllegalArgumentException.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag is an error only for ids this mapper owns; for any other id the method
      // returns null without reading the tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWREWARDEDANDPLUS: {
          if("layout/view_rewarded_and_plus_0".equals(tag)) {
            return new RewardedAndPlusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rewarded_and_plus is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREWARDEDANDPLUSBOTTOM2: {
          if("layout/view_rewarded_and_plus_bottom_2_0".equals(tag)) {
            return new RewardedAndPlusBottomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_rewarded_and_plus_bottom_2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload never builds a binding: for a known id it only checks that views[0] has a tag,
    // then returns null like every other non-throwing path.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
