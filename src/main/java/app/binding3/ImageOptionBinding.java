/*
 * Abstract binding base that keeps an AppCompatImageView, passed in by the subclass constructor,
 * and a public ViewVisibility field. A subclass implements setOption, and getOption returns the
 * field.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.visibility.ViewVisibility;

public abstract class ImageOptionBinding extends ViewDataBinding {
   public final AppCompatImageView imageView;
   public ViewVisibility option;

   public ImageOptionBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
   }

   public abstract void setOption(ViewVisibility option);

   public ViewVisibility getOption() {
      return this.option;
   }
}
