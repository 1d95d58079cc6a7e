/*
 * Binds a panel with two seek bars and cancel and apply icons. mapBindings fills six slots, and
 * the constructor passes all of them to SeekBarApplyLayoutBinding. invalidateAll marks bit 1 and
 * requests a rebind. The next executeBindings gives both seek bars the plain thumb drawable and
 * clears the flag; it does nothing more until invalidateAll runs again.
 */
package app.segmentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.segmentationuilib.DrawableResourceIds;
import com.elvalia.segmentationuilib.ViewIds;

import androidx.appcompat.content.res.AppCompatResources;

public class SeekBarApplyBinding extends SeekBarApplyLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 0 to 2, the LinearLayout root and the two seek bars, are found by their tags; only the
     * holder and the two icons are listed by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.cancelApplyHolder, 3);
        sViewsWithIds.put(ViewIds.imageViewCancel, 4);
        sViewsWithIds.put(ViewIds.imageViewApply, 5);
    }

    public long dirtyFlags;

    public SeekBarApplyBinding(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: three tagged views and three ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includedLayouts, sViewsWithIds));
    }

    public SeekBarApplyBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 3 is the RelativeLayout holder and slot 0 the LinearLayout controls; slot 4 goes to
        // the cancel parameter and slot 5 to apply.
        super(dataBindingComponent, view, 0, (RelativeLayout) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatSeekBar) bindings[2], (LinearLayout) bindings[0], (AppCompatSeekBar) bindings[1]);
        // Overwritten right away by invalidateAll, which sets 1.
        this.dirtyFlags = -1;
        this.valueSeekBar.setTag(null);
        // controlsLayout is slot 0, the root passed as view, and this class keeps no separate root
        // field. Its tag is cleared before setRootTag stores this binding on it.
        this.controlsLayout.setTag(null);
        this.secondSeekBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can require a rebind.
        return false;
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
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so an invalidation during the thumb update
            // is kept for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // dirty is 1 after invalidateAll and 0 on a call with nothing pending, so the thumbs are
        // reloaded only once per invalidation.
        if ((dirty & 1) != 0) {
            valueSeekBar.setThumb(AppCompatResources.getDrawable(valueSeekBar.getContext(), DrawableResourceIds.ic_thumb_drawable));
            secondSeekBar.setThumb(AppCompatResources.getDrawable(secondSeekBar.getContext(), DrawableResourceIds.ic_thumb_drawable));
        }
    }
}
