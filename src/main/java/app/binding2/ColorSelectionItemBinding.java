/*
 * Declares the binding for one color swatch list item, inflated from the item_color_selection
 * layout. It exposes the swatch view and the selection indicator, and colorItem holds the color
 * entry they display. setColorItem is left to a subclass, which stores the entry and schedules the
 * views to refresh.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// Generated base binding class

public abstract class ColorSelectionItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static ColorSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ColorSelectionItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object bindingComponent) {
        // Inflated detached, with a null parent and attachToParent false, so the caller attaches
        // getRoot() itself; the cast holds because inflateInternal creates the binding class set
        // up for this layout.
        return (ColorSelectionItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.elvalia.imagefitlib.LayoutResources.item_color_selection, null, false, bindingComponent);
    }

    public final View colorSwatch;
    public final View selectionIndicator;

    /**
     * Assigning this field directly skips the dirty flag and the rebind, so the views follow only
     * changes made through setColorItem.
     */
    public com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorSelectionItem colorItem;

    public ColorSelectionItemBinding(Object component, View root, int localFieldCount, View colorSwatch, View selectionIndicator) {
        super(component, root, localFieldCount);
        this.colorSwatch = colorSwatch;
        this.selectionIndicator = selectionIndicator;
    }

    @Nullable
    public com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorSelectionItem getColorItem() {
        return colorItem;
    }

    public abstract void setColorItem(@Nullable com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorSelectionItem colorItem);

}
