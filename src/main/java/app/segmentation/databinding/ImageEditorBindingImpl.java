/*
 * Wires the editor layout's views into ImageEditorBinding. The five child views are found through
 * the resource ids listed in sViewsWithIds. The ConstraintLayout root fills slot 0. The binding
 * has no variables, so invalidateAll leaves one dirty bit and executeBindings only clears it.
 */
package app.segmentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.segmentationuilib.views.background.adjustment.ImageBackgroundAdjustmentView;
import com.elvalia.segmentationuilib.views.background.selection.ImageBackgroundSelectionView;
import com.elvalia.segmentationuilib.views.motion.ImageMotionControllerView;
import com.elvalia.segmentationuilib.views.spiral.adjustment.ImageSpiralAdjustmentView;
import com.elvalia.segmentationuilib.views.spiral.selection.ImageSpiralSelectionView;

public class ImageEditorBindingImpl extends ImageEditorBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id sends its view to a slot of the six-slot bindings array; slot 0 is kept for the root
     * layout, which is why the numbering starts at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elvalia.segmentationuilib.ViewIds.spiralSelectionView, 1);
        sViewsWithIds.put(com.elvalia.segmentationuilib.ViewIds.backgroundSelectionView, 2);
        sViewsWithIds.put(com.elvalia.segmentationuilib.ViewIds.motionControllerView, 3);
        sViewsWithIds.put(com.elvalia.segmentationuilib.ViewIds.spiralAdjustmentView, 4);
        sViewsWithIds.put(com.elvalia.segmentationuilib.ViewIds.backgroundAdjustmentView, 5);
    }
    // views
    public final ConstraintLayout rootLayout;

    public ImageEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ImageEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts match slots to parameters by position, for example slot 5 becomes
        // backgroundAdjustmentView and slot 1 spiralSelectionView, so changing a slot number in
        // the id map means changing the matching cast here.
        super(bindingComponent, root, 0
            , (ImageBackgroundAdjustmentView) bindings[5]
            , (ImageBackgroundSelectionView) bindings[2]
            , (ImageMotionControllerView) bindings[3]
            , (ImageSpiralAdjustmentView) bindings[4]
            , (ImageSpiralSelectionView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root has its tag cleared; the five children were located by id, not by tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist in this layout, so a rebind just marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
