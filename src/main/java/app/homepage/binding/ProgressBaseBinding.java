/*
 * Abstract data-binding base that exposes the layout's progress bar as a field. Subclasses pass in
 * the view they mapped, plus the count of observable fields for ViewDataBinding.
 */
package app.homepage.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBaseBinding extends ViewDataBinding {
   public final ProgressBar progressBar;

   public ProgressBaseBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
      super(bindingComponent, root, localFieldCount);
      this.progressBar = progressBar;
   }
}
