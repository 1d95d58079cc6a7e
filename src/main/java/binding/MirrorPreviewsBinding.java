/*
 * Declares a binding with no variables that only exposes the layout's RecyclerView.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MirrorPreviewsBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public MirrorPreviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
