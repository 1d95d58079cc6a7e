/*
 * Holds the card row's views for CardItemBinding, which passes them to the constructor in card,
 * frame, icon, title order to be stored as final fields. The item field carries the state last
 * given to setItem, and getItem returns it without triggering any rebind.
 */
package app.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.magiclib.ui.magic.MagicItemViewState;

public abstract class CardItemBindingBase extends ViewDataBinding {

  public final AppCompatImageView iconView;

  public final TextView titleView;

  public final CardView cardView;

  public final FrameLayout frameLayout;

  /**
   * Set by the subclass's setItem before the dirty bit is raised and read once per executeBindings
   * pass; it may be null.
   */
  public MagicItemViewState item;

  public CardItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout frameLayout, AppCompatImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  /**
   * Implementations must store the item, mark it dirty and request a rebind; assigning the field
   * alone does not update the views.
   */
  public abstract void setItem(MagicItemViewState item);

  public MagicItemViewState getItem() {
    return item;
  }
}
