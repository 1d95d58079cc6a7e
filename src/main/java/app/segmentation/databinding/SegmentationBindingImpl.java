/*
 * Binds a SegmentationViewModel to the main segmentation screen. The constructor gathers eight
 * views, three from the root and binding tags and five from the id map. It then clears the tags
 * and calls invalidateAll. setViewModel stores the model and raises bit 0x1. executeBindings
 * applies the model's visibility to containerLayout when either bit is set, and it tints the
 * progress bar only when bit 0x2 is set.
 */
package app.segmentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView;
import com.elvalia.segmentationuilib.SegmentationView;
import com.elvalia.segmentationuilib.SegmentationViewModel;
import com.elvalia.portraitlib.util.onboarding.OnboardingGestureView;
import com.elvalia.segmentationuilib.views.main.SegmentationControllerView;

public class SegmentationBindingImpl extends AbstractSegmentationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five views are reached by resource id in slots 3 to 7; slot 0 is the root contentLayout, and
     * slots 1 and 2 hold containerLayout and progressBar.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elvalia.segmentationuilib.ViewIds.background_container, 3);
        sViewsWithIds.put(com.elvalia.segmentationuilib.ViewIds.rewardedAndPlusView, 4);
        sViewsWithIds.put(com.elvalia.segmentationuilib.ViewIds.segmentationView, 5);
        sViewsWithIds.put(com.elvalia.segmentationuilib.ViewIds.onBoardingGestureView, 6);
        sViewsWithIds.put(com.elvalia.segmentationuilib.ViewIds.segmentationControllerView, 7);
    }
    // views
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;

    public SegmentationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SegmentationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The abstract class receives slots 1 and 3 to 7; the root in slot 0 and the progress bar
        // in slot 2 are fields of this class alone.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (OnboardingGestureView) bindings[6]
            , (RewardedAndPlusView) bindings[4]
            , (SegmentationControllerView) bindings[7]
            , (SegmentationView) bindings[5]
            );
        this.containerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(SegmentationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting only 0x1 means a new view model refreshes containerLayout's visibility but
            // leaves the progress bar's tint as it was.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.elvalia.segmentationuilib.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        SegmentationViewModel viewModel = mViewModel;
        // For example, after setViewModel on a binding that has already run, flags is 0x1,
        // viewModelFlags is 1, the visibility is written, and the 0x2 branch below is skipped.
        long viewModelFlags = flags & 0x3L;
        // A null view model yields 0, which is View.VISIBLE, so the container stays shown until a
        // model says otherwise.
        int viewModelVisibility = viewModelFlags != 0 && viewModel != null ? viewModel.getVisibility() : 0;
        if (viewModelFlags != 0) {
            this.containerLayout.setVisibility(viewModelVisibility);
        }
        // The color comes from the color_white resource and is resolved through the progress bar's
        // own resources when the binding runs.
        if ((flags & 0x2L) != 0) {
            // the progress bar tint is only set on a full rebind
            bindingadapters.ProgressBarBindingAdapters.setTint(this.progressBar, ViewDataBinding.getColorFromResource(this.progressBar, com.elvalia.segmentationuilib.ColorIds.color_white));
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
            // Setting 0x2 makes the next pass refresh both the container's visibility, through the
            // 0x3 mask, and the progress bar tint.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
