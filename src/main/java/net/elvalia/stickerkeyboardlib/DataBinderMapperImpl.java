/*
 * Maps nine sticker-keyboard layouts to their binding classes. A static table turns each layout
 * resource id into a private code from 1 to 9. getDataBinder looks that code up, checks the root
 * view's tag against the expected tag string, and returns the matching binding. Several binding
 * class names differ from their layout names, so the switch below is the only place that pairs
 * them. collectDependencies returns five mappers, including the market library's mapper.
 */
package net.elvalia.stickerkeyboardlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import stickerresources.R;

import app.sticker.bindings.DownloadBinding;
import app.sticker.bindings.ItemBinding;
import app.sticker.bindings.ItemCollectionLoadingBinding;
import app.sticker.bindings.ItemCollectionNotDownloadedBinding;
import app.sticker.bindings.ItemStickerCollectionBinding;
import app.sticker.bindings.ProgressBinding;
import app.sticker.bindings.StickerCollectionBinding;
import app.sticker.bindings.StickerTabsBinding;
import app.sticker.bindings.ViewKeyboardTabItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is reserved for
   * an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTSTICKERCOLLECTION = 1;

  private static final int LAYOUT_FRAGMENTSTICKERKEYBOARD = 2;

  private static final int LAYOUT_ITEMCOLLECTIONDOWNLOADING = 3;

  private static final int LAYOUT_ITEMCOLLECTIONFETCHING = 4;

  private static final int LAYOUT_ITEMCOLLECTIONHEADER = 5;

  private static final int LAYOUT_ITEMCOLLECTIONLOADING = 6;

  private static final int LAYOUT_ITEMCOLLECTIONNOTDOWNLOADED = 7;

  private static final int LAYOUT_ITEMSTICKERCOLLECTION = 8;

  private static final int LAYOUT_VIEWKEYBOARDTABITEM = 9;

  /**
   * Sized for the nine entries put in the static block below; keys are layout resource ids and
   * values are the codes above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Each layout id must map to a distinct code. A second put with the same key would replace the
    // earlier code, and that layout would then reach the wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_collection, LAYOUT_FRAGMENTSTICKERCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_keyboard, LAYOUT_FRAGMENTSTICKERKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_downloading, LAYOUT_ITEMCOLLECTIONDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_fetching, LAYOUT_ITEMCOLLECTIONFETCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_header, LAYOUT_ITEMCOLLECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_loading, LAYOUT_ITEMCOLLECTIONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_not_downloaded, LAYOUT_ITEMCOLLECTIONNOTDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_collection, LAYOUT_ITEMSTICKERCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_keyboard_tab_item, LAYOUT_VIEWKEYBOARDTABITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below. The last one is the market library's
    // mapper, whose own list repeats the first four.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
    result.add(new com.elvalia.fontslib.DataBinderMapperImpl());
    result.add(new net.elvalia.marketlibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_collection_header yields 5 and reaches LAYOUT_ITEMCOLLECTIONHEADER,
    // which builds an ItemBinding. An id not in the table yields 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout needs a tag on its root view; a null tag throws a RuntimeException
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSTICKERCOLLECTION: {
          if("layout/fragment_sticker_collection_0".equals(tag)) {
            return new StickerCollectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTICKERKEYBOARD: {
          // The fragment_sticker_keyboard layout is bound to StickerTabsBinding; the class name
          // does not follow the layout name.
          if("layout/fragment_sticker_keyboard_0".equals(tag)) {
            return new StickerTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONDOWNLOADING: {
          // The item_collection_downloading layout gets DownloadBinding, and
          // item_collection_fetching below gets ProgressBinding; these pairings exist only in this
          // switch.
          if("layout/item_collection_downloading_0".equals(tag)) {
            return new DownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONFETCHING: {
          if("layout/item_collection_fetching_0".equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_fetching is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONHEADER: {
          if("layout/item_collection_header_0".equals(tag)) {
            // The item_collection_header layout is bound to the class named ItemBinding.
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONLOADING: {
          if("layout/item_collection_loading_0".equals(tag)) {
            return new ItemCollectionLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONNOTDOWNLOADED: {
          if("layout/item_collection_not_downloaded_0".equals(tag)) {
            return new ItemCollectionNotDownloadedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_not_downloaded is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKERCOLLECTION: {
          if("layout/item_sticker_collection_0".equals(tag)) {
            return new ItemStickerCollectionBinding(component, view);
          }
          // Each case compares the tag exactly. Any other value for a known layout throws
          // IllegalArgumentException naming the tag received, so a view inflated from another
          // layout is never bound here.
          throw new IllegalArgumentException("The tag for item_sticker_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKEYBOARDTABITEM: {
          if("layout/view_keyboard_tab_item_0".equals(tag)) {
            return new ViewKeyboardTabItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_keyboard_tab_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table, since each of the nine codes has a case that
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before the lookup, which keeps the views[0] access below in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only when the layout is known. No binding is
      // built in this overload, so any path that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
