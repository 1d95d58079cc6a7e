/*
 * Abstract binding base that keeps an AppCompatImageView, passed in by the subclass constructor,
 * and a public FilterItemViewState field. A subclass implements setItem, and getItem returns the
 * field.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import filter.FilterItemViewState;

public abstract class ImageItemBinding extends ViewDataBinding {
   public final AppCompatImageView imageView;
   public FilterItemViewState item;

   public ImageItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
   }

   public FilterItemViewState getItem() {
      return this.item;
   }

   public abstract void setItem(FilterItemViewState item);
}
