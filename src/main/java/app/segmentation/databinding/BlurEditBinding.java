/*
 * Binds a blur-edit panel of three seek bars, three labels, an image and a barrier. mapBindings
 * fills a nine-slot array, and the constructor passes eight views to BlurEditLayoutBinding and
 * keeps the root. invalidateAll then marks bit 1 dirty and requests a rebind. On that rebind
 * executeBindings gives all three seek bars the same thumb drawable; later calls do nothing until
 * invalidateAll runs again.
 */
package app.segmentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.segmentationuilib.DrawableResourceIds;
import com.elvalia.segmentationuilib.ViewIds;

import androidx.appcompat.content.res.AppCompatResources;

public class BlurEditBinding extends BlurEditLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 0 to 3, the root and the three seek bars, are not listed by id; mapBindings locates
     * them by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.imgCheck, 4);
        sViewsWithIds.put(ViewIds.tvBlur, 5);
        sViewsWithIds.put(ViewIds.tvBackgroundSaturation, 6);
        sViewsWithIds.put(ViewIds.tvBackgroundShadow, 7);
        sViewsWithIds.put(ViewIds.barrier, 8);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public BlurEditBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includedLayouts, sViewsWithIds));
    }

    /**
     * The slots do not follow the field names. firstSeekBar is slot 2, secondSeekBar slot 3 and
     * thirdSeekBar slot 1. firstLabel takes tvBackgroundSaturation (6), secondLabel
     * tvBackgroundShadow (7) and thirdLabel tvBlur (5).
     */
    public BlurEditBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatSeekBar) bindings[2], (AppCompatSeekBar) bindings[3], (Barrier) bindings[8], (AppCompatImageView) bindings[4], (AppCompatSeekBar) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5]);
        this.dirtyFlags = -1;
        // The seek bars and the root carried tags only so mapBindings could find them; they are
        // cleared once the fields hold the views.
        this.firstSeekBar.setTag(null);
        this.secondSeekBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdSeekBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so an invalidateAll that arrives while the
            // thumbs are being applied sets the bit again and is not lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 1 is used. After invalidateAll dirty is 1, so 1 & 1 passes; a second call with
        // nothing marked sees 0 and skips.
        if ((dirty & 1) != 0) {
            // Each bar loads the thumb through its own context.
            firstSeekBar.setThumb(AppCompatResources.getDrawable(firstSeekBar.getContext(), DrawableResourceIds.ic_thumb_drawable));
            secondSeekBar.setThumb(AppCompatResources.getDrawable(secondSeekBar.getContext(), DrawableResourceIds.ic_thumb_drawable));
            thirdSeekBar.setThumb(AppCompatResources.getDrawable(thirdSeekBar.getContext(), DrawableResourceIds.ic_thumb_drawable));
        }
    }
}
