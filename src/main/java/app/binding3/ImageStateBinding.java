/*
 * Abstract binding base that holds one GlitchItemViewState in a public field. A subclass
 * implements setState, and getState returns the field.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import glitch.GlitchItemViewState;

public abstract class ImageStateBinding extends ViewDataBinding {
   public GlitchItemViewState state;

   public ImageStateBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   public abstract void setState(GlitchItemViewState state);

   public GlitchItemViewState getState() {
      return this.state;
   }
}
