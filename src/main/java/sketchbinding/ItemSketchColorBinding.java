package sketchbinding;

import android.view.View;

/**
 * One colour cell of the sketch palette; no view or variable of it is read, so nothing is held or bound.
 */
public abstract class ItemSketchColorBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Passes its arguments straight to ViewDataBinding; it adds no views or variables.
   */
  public ItemSketchColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
