/*
 * Base binding for a background colour item that holds one BackgroundColorController.
 * getBackgroundController returns the stored field, and the subclass's setter decides how a new
 * controller reaches the views.
 */
package app.texteditor.bindings;

import android.view.View;

/**
 * The base binding class that supports data binding.
 */
public abstract class ColorBackgroundBinding extends androidx.databinding.ViewDataBinding {

    // variables
    public com.elvalia.texteditorlib.ui.view.color.background.BackgroundColorController backgroundController;
    /**
     * _localFieldCount is passed unchanged to ViewDataBinding.
     */
    public ColorBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setBackgroundController(com.elvalia.texteditorlib.ui.view.color.background.BackgroundColorController backgroundController);

    public com.elvalia.texteditorlib.ui.view.color.background.BackgroundColorController getBackgroundController() {
        return backgroundController;
    }

}
