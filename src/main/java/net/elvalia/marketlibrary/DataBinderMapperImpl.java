/*
 * Maps eight market layouts to their binding classes. A static table turns each layout resource id
 * into a private code from 1 to 8. getDataBinder looks that code up, checks the root view's tag
 * against the expected tag string, and builds the matching binding. Layout ids missing from the
 * table give null. collectDependencies returns four mappers from other packages, built fresh on
 * each call.
 */
package net.elvalia.marketlibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import marketresources.R;

import marketbindings.FragmentFontsBinding;
import marketbindings.FragmentMainMarketBinding;
import marketbindings.FragmentMarketBinding;
import marketbindings.FragmentMarketDetailBinding;
import marketbindings.FragmentStickerMarketDetailBinding;
import ir.FragmentStickersBinding;
import marketbindings.ItemFontsBinding;
import marketbindings.ItemStickerBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean an
   * unknown layout.
   */
  private static final int LAYOUT_FRAGMENTFONTS = 1;

  private static final int LAYOUT_FRAGMENTMAINMARKET = 2;

  private static final int LAYOUT_FRAGMENTMARKET = 3;

  private static final int LAYOUT_FRAGMENTMARKETDETAIL = 4;

  private static final int LAYOUT_FRAGMENTSTICKERMARKETDETAIL = 5;

  private static final int LAYOUT_FRAGMENTSTICKERS = 6;

  private static final int LAYOUT_ITEMFONTS = 7;

  private static final int LAYOUT_ITEMSTICKER = 8;

  /**
   * Sized for the eight entries put in the static block below; keys are resource ids and values
   * are the codes above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fonts, LAYOUT_FRAGMENTFONTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_market, LAYOUT_FRAGMENTMAINMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market, LAYOUT_FRAGMENTMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_market_detail, LAYOUT_FRAGMENTMARKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_market_detail, LAYOUT_FRAGMENTSTICKERMARKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stickers, LAYOUT_FRAGMENTSTICKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fonts, LAYOUT_ITEMFONTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker, LAYOUT_ITEMSTICKER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
    result.add(new com.elvalia.fontslib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_fonts yields 1 and reaches the LAYOUT_FRAGMENTFONTS case. Any id
    // not put in the table yields 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout needs a tag on its root view; a missing tag throws a RuntimeException
      // rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFONTS: {
          // The tag must match exactly. A known layout whose view carries any other tag throws
          // IllegalArgumentException with the received tag, instead of being bound to the wrong
          // class.
          if("layout/fragment_fonts_0".equals(tag)) {
            return new FragmentFontsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fonts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMARKET: {
          if("layout/fragment_main_market_0".equals(tag)) {
            return new FragmentMainMarketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_market is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKET: {
          if("layout/fragment_market_0".equals(tag)) {
            return new FragmentMarketBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETDETAIL: {
          if("layout/fragment_market_detail_0".equals(tag)) {
            return new FragmentMarketDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTICKERMARKETDETAIL: {
          if("layout/fragment_sticker_market_detail_0".equals(tag)) {
            return new FragmentStickerMarketDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_market_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTICKERS: {
          if("layout/fragment_stickers_0".equals(tag)) {
            return new FragmentStickersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stickers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTS: {
          if("layout/item_fonts_0".equals(tag)) {
            return new ItemFontsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fonts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKER: {
          if("layout/item_sticker_0".equals(tag)) {
            return new ItemStickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table, since each of the eight codes has a case that
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for known layouts. This overload builds no
      // binding, so every path that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
