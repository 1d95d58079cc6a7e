/*
 * Holds the tool row's card, frame, icon and title views for ToolItemBinding, passed in that order
 * to the constructor and stored as final fields. The item field keeps the last state given to
 * setItem, and getItem returns it without any rebind.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.magiclib.ui.magic.NoneItemViewState;

public abstract class ToolItemBindingBase extends ViewDataBinding {

  public final AppCompatImageView iconView;

  public final TextView titleView;

  public final CardView cardView;

  public final FrameLayout frameLayout;

  /**
   * Set by the subclass's setItem before it raises the dirty bit; may be null.
   */
  public NoneItemViewState item;

  public ToolItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout frameLayout, AppCompatImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setItem(NoneItemViewState item);

  public NoneItemViewState getItem() {
    return item;
  }
}
