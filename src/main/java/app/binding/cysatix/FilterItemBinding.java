/*
 * Binds one filter list cell to a FilterItemViewState by copying its getVisibility() value onto
 * the overlay, the item container and the preview image. setItem raises bit 0x1 and invalidateAll
 * raises bit 0x2 in dirtyFlags under the lock, and each then requests a rebind. executeBindings
 * swaps the bits out and applies the visibility when either bit is set.
 */
package app.binding.cysatix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mask2.FilterItemViewState;
import popartresources.CysaTixBr;
import app.ui.ids.CysaTixIds;

public class FilterItemBinding extends FilterItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 4 to 6 are found by these ids; slots 0 to 3 come from the layout's binding tags.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final RelativeLayout cardViewRoot;
    public final FrameLayout containerItem;
    public final AppCompatImageView imageViewPreview;

    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(CysaTixIds.cardViewRoot, 4);
        viewsWithIds.put(CysaTixIds.containerItem, 5);
        viewsWithIds.put(CysaTixIds.imageViewPreview, 6);
    }

    public FilterItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base fields cardView, container and imageView take the id-found views in slots 4 to
        // 6, and overlay takes slot 2. The tagged slots 1 and 3 become containerItem and
        // imageViewPreview.
        super(bindingComponent,
                root,
                0,
                (CardView) bindings[4],
                (FrameLayout) bindings[5],
                (View) bindings[2],
                (AppCompatImageView) bindings[6]
        );

        // Clears the binding tags on the tagged views, including the root in slot 0.
        this.overlay.setTag(null);
        this.cardViewRoot = (RelativeLayout) bindings[0];
        this.cardViewRoot.setTag(null);


        this.containerItem = (FrameLayout) bindings[1];
        this.containerItem.setTag(null);

        this.imageViewPreview = (AppCompatImageView) bindings[3];
        this.imageViewPreview.setTag(null);

        setRootTag(root);
        // Called after the fields are set, because the rebind it requests reads them.
        invalidateAll();
    }

    @Override
    public void setItem(FilterItemViewState item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CysaTixBr.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        int visibilityAdapterVisibleGoneitemVisibility = 0;
        long dirtyFlags = 0L;

        // Swaps the flags out under the lock, so a concurrent setItem counts for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FilterItemViewState item = this.item;

        if ((dirtyFlags & 0x3L) != 0L) {
            // A null item yields 0, which is View.VISIBLE, so a cell with no item shows all three
            // views.
            visibilityAdapterVisibleGoneitemVisibility = item != null ? item.getVisibility() : 0;
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            this.overlay.setVisibility(visibilityAdapterVisibleGoneitemVisibility);
            this.containerItem.setVisibility(visibilityAdapterVisibleGoneitemVisibility);
            this.imageViewPreview.setVisibility(visibilityAdapterVisibleGoneitemVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted; every other id returns false.
        if (CysaTixBr.item == variableId) {
            setItem((FilterItemViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone still passes the 0x3 mask, so a full rebind rereads item.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
