/*
 * Abstract binding base that holds one FilterOverlayItemViewState in a public field. A subclass
 * implements setEffect to store it, and getEffect returns whatever the field holds.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import overlay.FilterOverlayItemViewState;

public abstract class ImageEffectBinding extends ViewDataBinding {
   public FilterOverlayItemViewState effect;

   public ImageEffectBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   public FilterOverlayItemViewState getEffect() {
      return this.effect;
   }

   public abstract void setEffect(FilterOverlayItemViewState effect);
}
