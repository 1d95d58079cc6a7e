/*
 * Base binding for a font selection item that holds a FontSelectionController and a final
 * reference to the font name label. The subclass supplies the label through the constructor and
 * implements setFontSelection.
 */
package app.texteditor.bindings;

import android.view.View;

/**
 * The base binding class that supports data binding.
 */
public abstract class FontSelectionBinding extends androidx.databinding.ViewDataBinding {

    // variables
    public com.elvalia.texteditorlib.ui.view.fonts.FontSelectionController fontSelection;
	/**
	 * _localFieldCount is passed to ViewDataBinding unchanged; the label is stored once.
	 */
	public FontSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView fontNameLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fontNameLabel = fontNameLabel;
	}
    public final androidx.appcompat.widget.AppCompatTextView fontNameLabel;

    public com.elvalia.texteditorlib.ui.view.fonts.FontSelectionController getFontSelection() {
        return fontSelection;
    }

    public abstract void setFontSelection(com.elvalia.texteditorlib.ui.view.fonts.FontSelectionController fontSelection);

}
