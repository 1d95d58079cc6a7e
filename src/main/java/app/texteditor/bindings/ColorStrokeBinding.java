/*
 * Base binding for a stroke colour item that holds one StrokeColorController. The getter returns
 * the stored field, and the subclass implements setStrokeController.
 */
package app.texteditor.bindings;

import android.view.View;

/**
 * The base binding class that supports data binding.
 */
public abstract class ColorStrokeBinding extends androidx.databinding.ViewDataBinding {

    // variables
    public com.elvalia.texteditorlib.ui.view.color.stroke.StrokeColorController strokeController;
    /**
     * _localFieldCount is handed to ViewDataBinding unchanged.
     */
    public ColorStrokeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setStrokeController(com.elvalia.texteditorlib.ui.view.color.stroke.StrokeColorController strokeController);

    public com.elvalia.texteditorlib.ui.view.color.stroke.StrokeColorController getStrokeController() {
        return strokeController;
    }

}
