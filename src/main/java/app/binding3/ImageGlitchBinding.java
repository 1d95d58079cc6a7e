/*
 * Abstract binding base that keeps one AppCompatImageView, passed in by the subclass constructor,
 * and a VisibilityToggle in a public field. A subclass implements setGlitch, and getGlitch returns
 * the field.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.visibility2.VisibilityToggle;

public abstract class ImageGlitchBinding extends ViewDataBinding {
   public final AppCompatImageView imageView;
   public VisibilityToggle glitch;

   public ImageGlitchBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
   }

   public abstract void setGlitch(VisibilityToggle glitch);

   public VisibilityToggle getGlitch() {
      return this.glitch;
   }
}
