/*
 * Declares the binding for one mirror list item, with icon, check and container views and a
 * MirrorItemViewState that the subclass's setItemModel assigns and binds.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorItemViewState;

public abstract class ItemMirrorBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;
  public final AppCompatImageView checkView;

  /**
   * Not final; it holds the last value given to setItemModel and may be null, and getItemModel
   * returns it unchanged.
   */
  public MirrorItemViewState itemModel;

  public final RelativeLayout container;

  public ItemMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatImageView checkView,
      RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.checkView = checkView;
    this.container = container;
  }

  public MirrorItemViewState getItemModel() {
    return itemModel;
  }

  public abstract void setItemModel(MirrorItemViewState itemModel);
}
