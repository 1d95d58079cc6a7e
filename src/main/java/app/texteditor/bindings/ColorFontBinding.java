/*
 * Base binding for a font colour item that holds one FontColorController. The getter returns the
 * stored field, and the subclass implements setFontController.
 */
package app.texteditor.bindings;

import android.view.View;

/**
 * The base binding class that supports data binding.
 */
public abstract class ColorFontBinding extends androidx.databinding.ViewDataBinding {

    // variables
    public com.elvalia.texteditorlib.ui.view.color.font.FontColorController fontController;
    /**
     * _localFieldCount is passed straight to ViewDataBinding.
     */
    public ColorFontBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setFontController(com.elvalia.texteditorlib.ui.view.color.font.FontColorController fontController);

    public com.elvalia.texteditorlib.ui.view.color.font.FontColorController getFontController() {
        return fontController;
    }

}
