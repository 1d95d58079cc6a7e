/*
 * Base binding whose only view reference is the shadow colour RecyclerView, stored once from the
 * subclass constructor.
 */
package app.texteditor.bindings;

import android.view.View;

/**
 * The base binding class that supports data binding.
 */
public abstract class ShadowColorsBinding extends androidx.databinding.ViewDataBinding {

    public ShadowColorsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView colorList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorList = colorList;
    }
    public final androidx.recyclerview.widget.RecyclerView colorList;

}
