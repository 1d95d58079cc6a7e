package app.drip.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagedriplib.BR;
import com.elvalia.imagedriplib.ViewIds;
import com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerItem;

import adapters.ImageBindingAdapter;

/**
 * Binds a ColorPickerItem's alpha and background drawable onto a root container and a color image,
 * with the start space as the only view mapped through an id.
 */
public class ColorPickerItemOldBindingImpl extends ColorPickerSpaceBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The start space is found by id and lands at slot 2 of the bindings array, which the
        // constructor casts to Space and passes to the parent.
        sViewsWithIds.put(ViewIds.startSpace, 2);
    }
    // views
    public final AppCompatImageView colorImage;
    public final LinearLayout container;
    /**
     * Starts at all bits set so a binding pass is pending before invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ColorPickerItemOldBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: slot 0 is the container, slot 1 the color image, slot 2 the
        // start space.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    public ColorPickerItemOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Space) bindings[2]);

        this.container = (LinearLayout) bindings[0];
        // Tags are cleared after mapping so the views no longer carry binding markers.
        this.container.setTag(null);
        this.colorImage = (AppCompatImageView) bindings[1];
        this.colorImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The dirty bits are copied and cleared under the lock, so a setItem arriving during the
        // pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float itemImageAlpha = 0;
        ColorPickerItem item = this.mItem;
        Drawable itemDrawable = null;

        // Mask 3 covers bit 0x1 from setItem and bit 0x2 from invalidateAll; either one causes a
        // full rebind.
        if ((dirtyFlags & 3) != 0) {



                // With a null item the alpha stays 0 and the drawable stays null, so the container
                // becomes fully transparent and the background is cleared.
                if (item != null) {
                    // read item.getAlpha()
                    itemImageAlpha = item.getAlpha();
                    // read item.getBackgroundDrawable(getRoot().getContext())
                    itemDrawable = item.getBackgroundDrawable(getRoot().getContext());
                }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // View alpha needs API 11

            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                this.container.setAlpha(itemImageAlpha);
            }
            ImageBindingAdapter.setBackground(this.colorImage, itemDrawable);
        }
    }

    @Override
    public void setItem(ColorPickerItem Item) {
        // The field is assigned before the dirty bit is set, so a pass that sees the bit also sees
        // the new item.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.colorPickerItem);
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
            // Assigns rather than ORs, which drops any pending 0x1 bit; harmless because mask 3
            // treats both bits the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
