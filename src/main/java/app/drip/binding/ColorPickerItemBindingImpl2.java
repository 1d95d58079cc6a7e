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
 * Same layout as the older color picker binding, but the background comes from the item's
 * alternate drawable.
 */
public class ColorPickerItemBindingImpl2 extends ColorPickerItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.startSpace, 2);
    }
    // views
    public final AppCompatImageView colorImage;
    public final LinearLayout container;
    public long mDirtyFlags = -1L;

    public ColorPickerItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the container, slot 1 the color image and slot 2 the start space found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    public ColorPickerItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Space) bindings[2]);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.colorImage = (AppCompatImageView) bindings[1];
        this.colorImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are taken and reset under the lock so updates made during the pass trigger
        // another one.
        long dirtyEl = 0;
        synchronized (this) {
            dirtyEl = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float itemImageAlpha = 0;
        ColorPickerItem item = this.item;
        Drawable itemDrawable = null;

        // Bits 0x1 and 0x2 are both inside mask 3, so an item change and a full invalidation lead
        // to the same work.
        if ((dirtyEl & 3) != 0) {



                // A null item leaves alpha at 0 and the drawable null, hiding the container and
                // clearing the image background.
                if (item != null) {
                    // read item.getAlpha()
                    itemImageAlpha = item.getAlpha();
                    // read item.getAlternateBackgroundDrawable(getRoot().getContext())
                    itemDrawable = item.getAlternateBackgroundDrawable(getRoot().getContext());
                }
        }
        // batch finished
        if ((dirtyEl & 3) != 0) {
            // View alpha needs API 11

            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                this.container.setAlpha(itemImageAlpha);
            }
            ImageBindingAdapter.setBackground(this.colorImage, itemDrawable);
        }
    }

    @Override
    public void setItem(ColorPickerItem Item) {
        this.item = Item;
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
            // Overwrites pending bits with 0x2; since every pending bit is handled identically
            // nothing is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
