/*
 * Holds final references to imgCancel, an AppCompatImageView, and recyclerViewSSPreview, a
 * RecyclerView. Both are set once after ViewDataBinding receives the binding component, root view
 * and local field count.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SlideshowPreviewBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final RecyclerView recyclerViewSSPreview;

  public SlideshowPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgCancel, RecyclerView recyclerViewSSPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCancel = imgCancel;
    this.recyclerViewSSPreview = recyclerViewSSPreview;
  }

}
