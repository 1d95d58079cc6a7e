package sketchbinding;

import android.view.View;

/**
 * The sketch editor's screen layout; the fragment looks its views up itself, so nothing is held or bound.
 */
public abstract class FragmentSketchEditBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Passes its arguments straight to ViewDataBinding; it adds no views or variables.
   */
  public FragmentSketchEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
