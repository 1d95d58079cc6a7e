/*
 * Abstract data binding for one sketch mode cell. It keeps the SketchModeView from the layout, and
 * a subclass implements setSketchModel. mSketchModel is the field for the bound item.
 */
package app.sketch.binding;

import android.view.View;

import com.elvalia.imagesketchlib.sketchmodelayout.SketchModeItem;
import com.elvalia.imagesketchlib.sketchmodeview.SketchModeView;

/**
 * Holds one mode cell, a SketchModeView, bound to its SketchModeItem.
 */
public abstract class SketchBindingBase extends androidx.databinding.ViewDataBinding {

  public final SketchModeView sketchModeView;

  public SketchModeItem mSketchModel;

  public SketchBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      SketchModeView sketchModeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sketchModeView = sketchModeView;
  }

  public abstract void setSketchModel(SketchModeItem SketchModel);
}
