/*
 * Builds data-binding objects for the add_text layout. getDataBinder looks the layout id up in a
 * sparse table, checks the root view's tag and creates AddTextBindingImpl. getLayoutId maps the
 * tag back to the layout. Ids this module does not know yield null or 0, so other mappers can
 * answer, such as the base adapters mapper that collectDependencies returns.
 */
package com.elvalia.texteditorlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.texteditor.bindings.AddTextBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the text editor module's layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ADDTEXT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_text, LAYOUT_ADDTEXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get gives 0 for a missing key and the table's values start at 1, so 0 means
    // the layout is not this module's.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ADDTEXT:
          if ("layout/add_text_0".equals(tag)) {
            return new AddTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_text is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * No layout here is mapped for several root views, so null comes back for every id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/add_text_0".equals(tag)) {
      return R.layout.add_text;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
