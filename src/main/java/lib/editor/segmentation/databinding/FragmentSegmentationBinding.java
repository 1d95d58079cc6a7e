/*
 * Ties the segmentation layout's nine views to fields and pushes two pieces of state into them.
 * Only setSaveViewState and setSegmentationViewState set a dirty bit and call requestRebind, which
 * schedules executeBindings. That method takes the bits under the lock, clears them, and updates
 * only the parts whose bits are set: the save button's enabled state and the segmentation view's
 * mask. The constructor ends with invalidateAll, so the first pass refreshes both parts even
 * before any setter runs.
 */
package lib.editor.segmentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.segmentationuilib.R;
import com.elvalia.segmentationuilib.SegmentationView;
import com.elvalia.segmentationuilib.util.onboarding.OnboardingGestureView;
import com.elvalia.segmentationuilib.views.main.SegmentationControllerView;

import lib.editor.segmentation.ActionState;
import lib.editor.segmentation.SaveViewState;
import lib.editor.segmentation.SegmentationState;
import lib.editor.segmentation.SegmentationTabState;
import lib.editor.segmentation.SegmentationViewState;
import lib.editor.segmentation.feature.data.source.SegmentationEventResult;

/**
 * Binding of fragment_segmentation: the save button is off while a save runs, and the
 * segmentation view gets the person mask of the latest finished segmentation event.
 */
public class FragmentSegmentationBinding extends ViewDataBinding {

    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is the root, which is why
     * mapBindings is asked for 10 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.shareButton, 2);
        sViewsWithIds.put(R.id.saveButton, 3);
        sViewsWithIds.put(R.id.segmentationView, 4);
        sViewsWithIds.put(R.id.segmentationControllerView, 5);
        sViewsWithIds.put(R.id.bannerAd, 6);
        sViewsWithIds.put(R.id.onboardingView, 7);
        sViewsWithIds.put(R.id.layoutMainLoading, 8);
        sViewsWithIds.put(R.id.croppy_container, 9);
    }

    public final TextView backButton;
    public final TextView shareButton;
    public final TextView saveButton;
    public final SegmentationView segmentationView;
    public final SegmentationControllerView segmentationControllerView;
    public final FrameLayout bannerAd;
    public final OnboardingGestureView onboardingView;
    public final FrameLayout layoutMainLoading;
    public final FrameLayout croppyContainer;

    private SaveViewState mSaveViewState;
    private SegmentationTabState mSegmentationTabState;
    private SegmentationViewState mSegmentationViewState;
    private SegmentationState mSegmentationState;
    private ActionState mActionState;

    // flag 0 (0x1L): saveViewState, flag 1 (0x2L): segmentationViewState, flag 2 (0x4L): full rebind
    private long dirtyFlags = 0xffffffffffffffffL;

    public FragmentSegmentationBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the array with the root at 0 and the views listed in sViewsWithIds at
        // 1 to 9. The private constructor casts by these same slots, so the two numberings must
        // agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentSegmentationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding listens to no observable fields, so only the explicit setters
        // trigger a rebind.
        super(bindingComponent, root, 0);
        this.backButton = (TextView) bindings[1];
        this.shareButton = (TextView) bindings[2];
        this.saveButton = (TextView) bindings[3];
        this.segmentationView = (SegmentationView) bindings[4];
        this.segmentationControllerView = (SegmentationControllerView) bindings[5];
        this.bannerAd = (FrameLayout) bindings[6];
        this.onboardingView = (OnboardingGestureView) bindings[7];
        this.layoutMainLoading = (FrameLayout) bindings[8];
        this.croppyContainer = (FrameLayout) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SaveViewState getSaveViewState() {
        return mSaveViewState;
    }

    /**
     * The bit is set under the lock because executeBindings reads and clears dirtyFlags in its own
     * locked step.
     */
    public void setSaveViewState(SaveViewState saveViewState) {
        mSaveViewState = saveViewState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public SegmentationTabState getSegmentationTabState() {
        return mSegmentationTabState;
    }

    public void setSegmentationTabState(SegmentationTabState segmentationTabState) {
        mSegmentationTabState = segmentationTabState;
    }

    public SegmentationViewState getSegmentationViewState() {
        return mSegmentationViewState;
    }

    public void setSegmentationViewState(SegmentationViewState segmentationViewState) {
        mSegmentationViewState = segmentationViewState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public SegmentationState getSegmentationState() {
        return mSegmentationState;
    }

    public void setSegmentationState(SegmentationState segmentationState) {
        mSegmentationState = segmentationState;
    }

    public ActionState getActionState() {
        return mActionState;
    }

    public void setActionState(ActionState actionState) {
        mActionState = actionState;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are read and zeroed in one locked step. A setter that runs during the pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Mask 0x5 means a save-state change or a full rebind. After only setSaveViewState, the
        // flags are 0x1: this branch runs, and the next one is skipped because 0x1 & 0x6 is 0. The
        // button is disabled only while a non-null save state is loading.
        if ((flags & 0x5L) != 0) {
            saveButton.setEnabled(mSaveViewState == null || !mSaveViewState.isLoading());
        }
        // Mask 0x6 means a view-state change or a full rebind. A null state is skipped, and
        // Loading or Error events leave the view's current mask untouched. Completed and Motion
        // both pass along the same kind of result.
        if ((flags & 0x6L) != 0 && mSegmentationViewState != null) {
            SegmentationEventResult event = mSegmentationViewState.getSegmentationEventResult();
            if (event instanceof SegmentationEventResult.Completed) {
                segmentationView.setCompletedSegmentationResult(((SegmentationEventResult.Completed) event).getResult());
            } else if (event instanceof SegmentationEventResult.Motion) {
                segmentationView.setCompletedSegmentationResult(((SegmentationEventResult.Motion) event).getResult());
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are assigned rather than ORed because bit 2 alone already satisfies both
            // masks in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings stay pending while any bit is set, that is, until executeBindings has
            // cleared them.
            return dirtyFlags != 0;
        }
    }
}
