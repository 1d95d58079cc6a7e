/*
 * Holds the four view references and the item state shared by the filter list cell binding; the
 * subclass assigns the item and schedules its rebind.
 */
package app.binding.cysatix;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.mask2.FilterItemViewState;

public abstract class FilterItemBaseBinding extends ViewDataBinding {

    public final CardView cardView;
    public final FrameLayout container;
    public final View overlay;
    public final AppCompatImageView imageView;

    /**
     * Protected, so code outside the package and its subclasses reads it through getItem and
     * writes it through setItem.
     */
    protected FilterItemViewState item;


    public FilterItemBaseBinding(
            Object obj,
            View view,
            int i,
            CardView cardView1,

            FrameLayout container1,
            View overlay1,
            AppCompatImageView imageView1) {
        super(obj, view, i);

        this.cardView = cardView1;
        this.container = container1;
        this.overlay = overlay1;
        this.imageView = imageView1;
    }

    public FilterItemViewState getItem() {
        return this.item;
    }

    /**
     * Implementations store the state and request a rebind of the cell's visibility.
     */
    public abstract void setItem(FilterItemViewState filterItemViewState);
}
