/*
 * Data binding mapper for a module that owns no layouts. Its lookup table is empty, so every
 * getDataBinder call returns null. Its real work is collectDependencies, which lists the mappers
 * of the libraries it builds on, the photo editor mapper among them. getLayoutId and
 * convertBrIdToString likewise resolve nothing themselves.
 */
package com.elvalia.photolib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity 0 and never filled in this class, so get returns 0 for every layout id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list of 34 mappers on each call, one per dependency library, in a fixed order;
    // the capacity of 34 equals that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(34);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.android_core.DataBinderMapperImpl());
    result.add(new com.elvalia.aspectratiorecyclerviewlib.DataBinderMapperImpl());
    result.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
    result.add(new com.elvalia.collagelib.DataBinderMapperImpl());
    result.add(new com.elvalia.croppylib.DataBinderMapperImpl());
    result.add(new com.elvalia.croprectlib.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    result.add(new com.elvalia.doubleexposurelib.DataBinderMapperImpl());
    result.add(new com.elvalia.duotonelib.DataBinderMapperImpl());
    result.add(new com.elvalia.filterdatalib.DataBinderMapperImpl());
    result.add(new com.elvalia.fontslib.DataBinderMapperImpl());
    result.add(new com.elvalia.homepagelib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagedriplib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagefilterlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagefitlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagefxlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagemirrorlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imageposterlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagesharelib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagesketchlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagestickerlib.DataBinderMapperImpl());
    result.add(new com.elvalia.imagetransformlib.DataBinderMapperImpl());
    result.add(new com.elvalia.magiclib.DataBinderMapperImpl());
    result.add(new com.elvalia.magiclib.magiclibdata.DataBinderMapperImpl());
    result.add(new com.elvalia.maskeditlib.DataBinderMapperImpl());
    result.add(new com.elvalia.photoeditorlib.DataBinderMapperImpl());
    result.add(new com.elvalia.popartlib.DataBinderMapperImpl());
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
    // With the empty table this is 0 for any layout id, so the tag check below is skipped and null
    // is returned; the branch only takes effect if entries are added to the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read; otherwise the result is also
    // null, because the table has no entries.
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

  @Override
  public int getLayoutId(String tag) {
    // No layouts of its own, so no tag maps to a layout id here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Binding ids are resolved by the dependency mappers.
    return null;
  }
}
