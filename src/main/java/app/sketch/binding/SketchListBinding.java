/*
 * Abstract holder for a layout whose only bound view is its RecyclerView root, kept as a final
 * field set by the subclass constructor.
 */
package app.sketch.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SketchListBinding extends androidx.databinding.ViewDataBinding {

  public final RecyclerView recyclerView;

  public SketchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

}
