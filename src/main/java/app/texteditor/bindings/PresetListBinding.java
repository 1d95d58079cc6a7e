/*
 * Base binding whose only view reference is the preset list's RecyclerView, passed in by the
 * subclass constructor and kept in a final field.
 */
package app.texteditor.bindings;

import android.view.View;

/**
 * The base binding class that supports data binding.
 */
public abstract class PresetListBinding extends androidx.databinding.ViewDataBinding {

    public PresetListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

}
