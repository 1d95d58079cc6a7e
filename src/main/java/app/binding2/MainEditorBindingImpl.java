/*
 * Drives the main editor screen from a BackgroundModel and a TitleProvider. Each setter stores its
 * variable and sets its own dirty bit, 0x1 for the model and 0x2 for the title provider, while
 * invalidateAll sets 0x4. executeBindings then tests masks 0x5 and 0x6, so a change to one
 * variable refreshes only its views. The model's visibility goes to bottomPanel and secondaryText,
 * and the provider's title goes to titleText.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.imagefitlib.DataBindingKeys;

public class MainEditorBindingImpl extends MainEditorBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Maps resource ids to slots 4 to 11, so those views are located by id; slots 0 to 3 are
        // found through binding tags.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.elvalia.imagefitlib.ResourceIds.appBarLayout, 4);
        viewIdMap.put(com.elvalia.imagefitlib.ResourceIds.layoutAppBarActions, 5);
        viewIdMap.put(com.elvalia.imagefitlib.ResourceIds.imageViewBack, 6);
        viewIdMap.put(com.elvalia.imagefitlib.ResourceIds.layoutApply, 7);
        viewIdMap.put(com.elvalia.imagefitlib.ResourceIds.cardBannerAd, 8);
        viewIdMap.put(com.elvalia.imagefitlib.ResourceIds.bannerAd, 9);
        viewIdMap.put(com.elvalia.imagefitlib.ResourceIds.backgroundView, 10);
        viewIdMap.put(com.elvalia.imagefitlib.ResourceIds.imageFitCompoundView, 11);
    }

    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView secondaryText;

    /**
     * The -1L start is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public MainEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, matching the highest index, 11, used in the constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    public MainEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (com.elvalia.imagefitlib.backgroundview.BackgroundView) bindings[10]
                , (com.telriro.ads.PhShimmerBannerAdView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (com.elvalia.imagefitlib.bottomcontroller.main.ImageFitCompoundView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Tags are cleared only on slots 0 to 3, the views found by tag; the id-mapped views are
        // left as they are.
        this.bottomPanel.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.secondaryText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitleProvider(@Nullable com.elvalia.imagefitlib.TitleProvider TitleProvider) {
        this.titleProvider = TitleProvider;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask, so a new title provider refreshes titleText and
            // leaves the visibilities untouched.
            dirtyFlags |= 0x2L;
        }
        // Notifies under DataBindingKeys.titleProvider, while setBackgroundModel below uses
        // DataBindingKeys.viewState.
        notifyPropertyChanged(DataBindingKeys.titleProvider);
        super.requestRebind();
    }
    @Override
    public void setBackgroundModel(@Nullable com.elvalia.imagefitlib.BackgroundModel backgroundModel) {
        this.backgroundModel = backgroundModel;
        synchronized(this) {
            // Bit 0x1 matches only 0x5: with flags 0x1, 0x1 & 0x5 is 1 and 0x1 & 0x6 is 0, so only
            // the panel and the secondary text are updated.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingKeys.viewState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock; setter calls made during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.elvalia.imagefitlib.BackgroundModel backgroundModel = this.backgroundModel;
        com.elvalia.imagefitlib.TitleProvider titleProvider = this.titleProvider;

        int backgroundModelBackgroundVisibility = 0;
        java.lang.String titleProviderTitle = null;

        // 0x5 is the model bit plus full invalidation; after invalidateAll (0x4) both this block
        // and the 0x6 block run.
        if ((dirtyFlags & 0x5L) != 0) {



                // getBackgroundVisibility needs a Context, taken from the root view; with a null
                // model the visibility stays 0, which is View.VISIBLE.
                if (backgroundModel != null) {
                    // read backgroundModel.getBackgroundVisibility(getRoot().getContext())
                    backgroundModelBackgroundVisibility = backgroundModel.getBackgroundVisibility(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null provider leaves titleProviderTitle null, and that null is passed on to
                // TextBindingAdapter.
                if (titleProvider != null) {
                    // read titleProvider.getTitle(getRoot().getContext())
                    titleProviderTitle = titleProvider.getTitle(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both views receive the same visibility value in each pass, so they are shown or
            // hidden together.
            this.bottomPanel.setVisibility(backgroundModelBackgroundVisibility);
            this.secondaryText.setVisibility(backgroundModelBackgroundVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            bindingadapters.TextBindingAdapter.setText(this.titleText, titleProviderTitle);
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
            // Replaces the flags with 0x4, which passes both masks, so any pending 0x1 or 0x2 work
            // is still covered.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
