/*
 * Binds a color-edit panel with two seek bars, two labels, an image and a barrier. mapBindings
 * fills a seven-slot array, and the constructor passes six views to ColorEditLayoutBinding and
 * keeps the root. invalidateAll marks bit 1 and requests a rebind. executeBindings then sets the
 * seek-bar thumbs once per invalidation, giving the first bar a different drawable from the
 * second.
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

public class ColorEditBinding extends ColorEditLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 0 to 2, the root and the two seek bars, are absent here and are located by their
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.imgCheck, 3);
        sViewsWithIds.put(ViewIds.tvColorEditing, 4);
        sViewsWithIds.put(ViewIds.tvSpiralSaturation, 5);
        sViewsWithIds.put(ViewIds.barrier, 6);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public ColorEditBinding(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: the root, the two seek bars and the four ids listed above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includedLayouts, sViewsWithIds));
    }

    public ColorEditBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // imgCheck (slot 3) becomes imageView, tvColorEditing (4) becomes firstLabel and
        // tvSpiralSaturation (5) becomes secondLabel. Slots 1 and 2 are the first and second seek
        // bars.
        super(dataBindingComponent, view, 0, (Barrier) bindings[6], (AppCompatImageView) bindings[3], (AppCompatSeekBar) bindings[1], (AppCompatSeekBar) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstSeekBar.setTag(null);
        this.secondSeekBar.setTag(null);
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
        // The layout declares no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing together under the lock means an invalidation that lands during
            // the thumb updates survives for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirty & 1) != 0) {
            // The first bar uses ic_thumb_drawable_color while the second keeps the plain thumb.
            // Swapping slots 1 and 2 in the constructor would swap which bar gets which.
            firstSeekBar.setThumb(AppCompatResources.getDrawable(firstSeekBar.getContext(), DrawableResourceIds.ic_thumb_drawable_color));
            secondSeekBar.setThumb(AppCompatResources.getDrawable(secondSeekBar.getContext(), DrawableResourceIds.ic_thumb_drawable));
        }
    }
}
