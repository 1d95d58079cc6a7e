/*
 * Abstract data-binding base that stores the root FrameLayout given by a subclass; FrameBinding
 * passes slot 0 of its mapped views.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {
   public final FrameLayout rootFrame;

   public BaseFrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootFrame) {
      super(bindingComponent, root, localFieldCount);
      this.rootFrame = rootFrame;
   }
}
