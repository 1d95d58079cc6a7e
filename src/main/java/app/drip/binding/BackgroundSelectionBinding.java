/*
 * Abstract data binding for a layout holding a RecyclerView and a preview icon, with one bindable
 * variable of type BackgroundItemState. Subclasses store that variable in mState through setState
 * and turn it into view updates, and getState returns the stored field.
 */
package app.drip.binding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class BackgroundSelectionBinding extends androidx.databinding.ViewDataBinding {

  @Nullable public final androidx.recyclerview.widget.RecyclerView backgroundList;
  @Nullable public final androidx.appcompat.widget.AppCompatImageView previewIcon;
  public BackgroundSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView backgroundList, androidx.appcompat.widget.AppCompatImageView previewIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundList = backgroundList;
    this.previewIcon = previewIcon;
  }

  public abstract void setState(@Nullable background.BackgroundItemState state);

  @Nullable
  public background.BackgroundItemState getState() {
    return mState;
  }

  @Nullable
  public background.BackgroundItemState mState;
}
