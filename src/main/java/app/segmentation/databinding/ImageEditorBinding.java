/*
 * Base binding for an editor screen made of five child views. Two handle background adjustment and
 * selection, one is a motion controller, and two handle spiral adjustment and selection. The
 * constructor runs the ViewDataBinding setup and then stores each view in a final field. No model
 * variable is declared, so callers drive these views directly through the public references.
 */
package app.segmentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elvalia.segmentationuilib.views.background.adjustment.ImageBackgroundAdjustmentView;
import com.elvalia.segmentationuilib.views.background.selection.ImageBackgroundSelectionView;
import com.elvalia.segmentationuilib.views.motion.ImageMotionControllerView;
import com.elvalia.segmentationuilib.views.spiral.adjustment.ImageSpiralAdjustmentView;
import com.elvalia.segmentationuilib.views.spiral.selection.ImageSpiralSelectionView;

public abstract class ImageEditorBinding extends ViewDataBinding {

    public final ImageBackgroundAdjustmentView backgroundAdjustmentView;

    public final ImageBackgroundSelectionView backgroundSelectionView;

    public final ImageMotionControllerView motionControllerView;

    public final ImageSpiralAdjustmentView spiralAdjustmentView;

    public final ImageSpiralSelectionView spiralSelectionView;

    /**
     * The parameter order is fixed by the subclass's super call, which passes slots 5, 2, 3, 4 and
     * 1 of its bindings array in that order.
     */
    public ImageEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageBackgroundAdjustmentView backgroundAdjustmentView,
        ImageBackgroundSelectionView backgroundSelectionView,
        ImageMotionControllerView motionControllerView,
        ImageSpiralAdjustmentView spiralAdjustmentView,
        ImageSpiralSelectionView spiralSelectionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundAdjustmentView = backgroundAdjustmentView;
        this.backgroundSelectionView = backgroundSelectionView;
        this.motionControllerView = motionControllerView;
        this.spiralAdjustmentView = spiralAdjustmentView;
        this.spiralSelectionView = spiralSelectionView;
    }
}
