/*
 * Abstract binding whose only view is a FrameLayout, stored in the public frame field; it declares
 * no bound variables.
 */
package app.drip.binding;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class FrameLayoutBinding extends androidx.databinding.ViewDataBinding {

  @Nullable public final android.widget.FrameLayout frame;
  public FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }

}
