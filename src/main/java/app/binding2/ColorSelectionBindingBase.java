/*
 * Stores the color-selection layout's apply and cancel buttons and its color list as final public
 * fields. The constructor only assigns what the subclass resolved.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ColorSelectionBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView applyButton;
    @NonNull
    public final AppCompatImageView cancelButton;
    @NonNull
    public final RecyclerView recyclerViewColors;

    /**
     * Apply comes before cancel. Both are image views, so swapped arguments would still compile.
     */
    public ColorSelectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView applyButton, AppCompatImageView cancelButton, RecyclerView recyclerViewColors) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.recyclerViewColors = recyclerViewColors;
    }

}
