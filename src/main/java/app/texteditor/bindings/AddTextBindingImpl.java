/*
 * Binds the add-text screen's views to two state objects, a TextInputState and an
 * AddTextViewState, and copies values read from them into those views. The constructor maps the
 * inflated tree into a 15-slot array, passes most views to the parent binding and keeps three
 * itself. Each setter stores its state, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the bits under a lock and refreshes only the views tied
 * to the bits that were set. Bit 0x4, set by invalidateAll, makes both groups refresh.
 */
package app.texteditor.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.resources3.ViewIds;

public class AddTextBindingImpl extends AddTextBinding {

    /**
     * Null means no included layouts, so mapBindings resolves only views of this layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to the slot each view takes in the bindings array; the ids here fill slots 7
     * to 14, and slots 0 to 6 hold the views the constructor reads and clears tags on.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.toolbar, 7);
        sViewsWithIds.put(ViewIds.imageViewCancelButton, 8);
        sViewsWithIds.put(ViewIds.imgRewarded, 9);
        sViewsWithIds.put(ViewIds.cardBannerAd, 10);
        sViewsWithIds.put(ViewIds.bannerAd, 11);
        sViewsWithIds.put(ViewIds.styleableTextView, 12);
        sViewsWithIds.put(ViewIds.textControllerView, 13);
        sViewsWithIds.put(ViewIds.addTextControllerView, 14);
    }
    // views
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Taken from slot 6; its visibility follows the view state's title visibility.
     */
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    /**
     * Root RelativeLayout, taken from slot 0.
     */
    public final android.widget.RelativeLayout mboundView0;

    public AddTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the highest slot index, 14, plus one; mapBindings walks root and returns the
        // filled array for the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public AddTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in its slot, or construction throws
        // ClassCastException; arguments follow the parent constructor's parameter order, not slot
        // order. The 0 tells the parent that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.elvalia.texteditorlib.ui.view.addtext.AddTextControllerView) bindings[14]
            , (com.telriro.ads.PhShimmerBannerAdView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (com.elvalia.texteditorlib.sticker.StyleableTextView) bindings[12]
            , (com.elvalia.texteditorlib.ui.view.TextControllerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag of each view that was mapped from the layout, after mapping has used it.
        this.backgroundImage.setTag(null);
        this.subtitleText.setTag(null);
        this.rewardedContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The view in slot 4 is kept in a field named mboundView2.
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4, so the first executeBindings
        // refreshes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 on its own is enough because both update masks, 0x5
                // and 0x6, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is set, read under the same lock the
            // setters and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR ids are compared in turn; for an id not listed nothing is stored and false is
        // returned.
        if (BR.textState == variableId) {
            setTextState((com.elvalia.texteditorlib.ui.fragment.TextInputState) variable);
        }
        else if (BR.viewState == variableId) {
            setViewState((com.elvalia.texteditorlib.ui.fragment.AddTextViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextState(com.elvalia.texteditorlib.ui.fragment.TextInputState TextState) {
        this.textState = TextState;
        synchronized(this) {
            // Bit 0x1 marks only the title text for refresh; OR keeps bits set by other calls that
            // are still waiting for executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change now; requestRebind only schedules the view
        // update.
        notifyPropertyChanged(BR.textState);
        super.requestRebind();
    }
    @Override
    public void setViewState(com.elvalia.texteditorlib.ui.fragment.AddTextViewState ViewState) {
        this.viewState = ViewState;
        synchronized(this) {
            // Bit 0x2 marks every view that is fed by the view state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered that could call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs during the pass sets a
        // fresh bit and schedules another pass, so its update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when a state is null: null text, drawable and subtitle,
        // tint 0, visibility 0 (View.VISIBLE) and not rewarded.
        com.elvalia.texteditorlib.ui.fragment.TextInputState textState = this.textState;
        java.lang.String textStateGetText = null;
        com.elvalia.texteditorlib.ui.fragment.AddTextViewState viewState = this.viewState;
        int viewStateGetTitleVisibility = 0;
        java.lang.String viewStateGetSubtitle = null;
        android.graphics.drawable.Drawable viewStateGetBackgroundDrawable = null;
        boolean viewStateIsRewarded = false;
        int viewStateGetTint = 0;
        int androidXDatabindingViewDataBindingSafeUnboxViewStateIsRewardedInt0x0 = 0;

        // 0x5 is textState's bit 0x1 plus the invalidate bit 0x4. Example: after setTextState the
        // flags are 0x1, 0x1 & 0x5 = 0x1 so the title is read, and 0x1 & 0x6 = 0 so no view-state
        // method is called.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null textState the title stays null and is still passed to setText below.
                if (textState != null) {
                    // read textState.getText(getRoot().getContext())
                    textStateGetText = textState.getTitle(getRoot().getContext());
                }
        }
        // 0x6 is viewState's bit 0x2 plus 0x4; after setViewState alone, 0x2 & 0x5 = 0, so the
        // title is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {



                // Each getter receives the root view's Context.
                if (viewState != null) {
                    // read viewState.getBackgroundDrawable(getRoot().getContext())
                    viewStateGetBackgroundDrawable = viewState.getBackgroundDrawable(getRoot().getContext());
                    // read viewState.getTint(getRoot().getContext())
                    viewStateGetTint = viewState.getTint(getRoot().getContext());
                    // read viewState.isRewarded(getRoot().getContext())
                    viewStateIsRewarded = viewState.isRewarded(getRoot().getContext());
                    // read viewState.getSubtitle(getRoot().getContext())
                    viewStateGetSubtitle = viewState.getSubtitle(getRoot().getContext());
                    // read viewState.getTitleVisibility(getRoot().getContext())
                    viewStateGetTitleVisibility = viewState.getTitleVisibility(getRoot().getContext());
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(viewStateIsRewarded) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewStateIsRewarded ? View.VISIBLE : View.GONE
                androidXDatabindingViewDataBindingSafeUnboxViewStateIsRewardedInt0x0 = viewStateIsRewarded?android.view.View.VISIBLE:android.view.View.GONE;
        }
        // Views are written only after all values are read. The rewarded container is VISIBLE only
        // when isRewarded returned true, and GONE otherwise, including when viewState is null.
        if ((dirtyFlags & 0x6L) != 0) {

            adapters.ImageBindingAdapter.setDrawable(this.backgroundImage, viewStateGetBackgroundDrawable);
            adapters.TextBindingAdapter.setText(this.subtitleText, viewStateGetSubtitle);
            this.rewardedContainer.setVisibility(androidXDatabindingViewDataBindingSafeUnboxViewStateIsRewardedInt0x0);
            imageadapters.ImageViewBindingAdapters.setTint(this.mboundView2, viewStateGetTint);
            this.mboundView5.setVisibility(viewStateGetTitleVisibility);
        }
        // Runs for setTextState or invalidateAll, not for a view-state change alone.
        if ((dirtyFlags & 0x5L) != 0) {

            adapters.TextBindingAdapter.setText(this.titleText, textStateGetText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textState
        flag 1 (0x2L): viewState
        flag 2 (0x4L): null
        flag 3 (0x8L): viewStateIsRewarded false
        flag 4 (0x10L): viewStateIsRewarded true
    flag mapping end*/
}
