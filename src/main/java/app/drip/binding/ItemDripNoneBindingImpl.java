/*
 * Binds one value, the item's selection visibility, onto the border view. setItem stores the item,
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings clears the
 * flags under the lock and, if either bit was set, copies getSelectionVisibility to the border.
 */
package app.drip.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagedriplib.BR;
import ui.drip.NoneDripItemViewState;

/**
 * Binds the "no drip" item's selection onto its cell: the border shows while it is picked.
 */
public class ItemDripNoneBindingImpl extends ItemDripNoneBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemDripNoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root, 1 icon, 2 selection border.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemDripNoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon and slot 2 the border; the base class keeps both, with no observable
        // fields.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1], (View) bindings[2]);

        ((View) bindings[0]).setTag(null);
        this.noneImage.setTag(null);
        this.selectionBorder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemStrokeVisibility = 0;
        NoneDripItemViewState item = this.item;

        // 3 is 0x1 | 0x2: a new item or a full invalidate. With a null item the border gets
        // visibility 0, which is View.VISIBLE.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                // read item.getSelectionVisibility()
                itemStrokeVisibility = item.getSelectionVisibility();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.selectionBorder.setVisibility(itemStrokeVisibility);
        }
    }

    @Override
    public void setItem(NoneDripItemViewState Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the id passed here before scheduling the rebind.
        notifyPropertyChanged(BR.selectionItem);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
