/*
 * Binds the crop screen layout to two optional view states: a text model that supplies width and
 * height labels, and a visibility model that supplies done and processing visibilities. The
 * two-argument constructor maps the inflated tree into a 17-slot array and hands the typed slots
 * to the base class. Each setter stores its model, sets its dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the instance lock and pushes only the
 * affected values into views. Bit 0x4 is set only by invalidateAll; it forces every value to be
 * refreshed and drives the two progress bar tints.
 */
package crop.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.croppylib.BR;
import com.elvalia.croppylib.R;

import app.ui.binding4.ProgressBarBindingAdapters;
import textbinding.TextBindingAdapter;

public class CropBinding extends CropBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout IDs of views that carry no binding expressions to slots 8 to 16. Slots 0 to
        // 7 are the root and the bound views, which mapBindings fills without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.imageViewCancel, 9);
        sViewsWithIds.put(R.id.layoutBitmapSizeDisplayer, 10);
        sViewsWithIds.put(R.id.imageViewFlipVertical, 11);
        sViewsWithIds.put(R.id.imageViewFlipHorizontal, 12);
        sViewsWithIds.put(R.id.imageViewRotate, 13);
        sViewsWithIds.put(R.id.cropView, 14);
        sViewsWithIds.put(R.id.recyclerViewAspectRatios, 15);
        sViewsWithIds.put(R.id.banner, 16);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public CropBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, so indices run from 0 to 16; the highest, 16, is the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public CropBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable model fields are tracked. Casts must match the
        // base constructor's parameter order, not slot order: for example, the app bar is slot 8
        // and the upper container frame is slot 4.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.telriro.ads.PhShimmerBannerAdView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.elvalia.croppylib.cropview.CropView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[7]
            , (com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView) bindings[15]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clears the tags of the bound views once they are mapped. coordinatorRoot is assigned
        // here from slot 0 because the base class does not declare it.
        this.containerFrame.setTag(null);
        this.progressLoading.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.imageViewReset.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.progressBarOverlay.setTag(null);
        this.containerFrameBottom.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which reads whichever models are set by the time it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. During construction this replaces the all-ones field
                // initializer with 0x4, which matches the masks 0x5, 0x6 and 0x4 in
                // executeBindings, so a full pass refreshes text, visibility and tints.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x4 alone; the lock pairs with the
            // setters and with executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVisibilityModel(@Nullable app.crop.CroppedBitmapSaveViewState VisibilityModel) {
        this.mVisibilityModel = VisibilityModel;
        synchronized(this) {
            // ORing keeps any other pending bit. The model field is written before the bit is set
            // under the lock, so a pass that takes the lock and sees the bit also reads the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visibilityModel);
        super.requestRebind();
    }
    @Override
    public void setTextModel(@Nullable app.crop.CropFragmentViewState TextModel) {
        this.mTextModel = TextModel;
        synchronized(this) {
            // Bit 0x1 marks the text model; listeners for BR.textModel are notified before the
            // rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setter that runs during this pass sets its bit
        // again and causes a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.crop.CropFragmentViewState textModel = mTextModel;
        app.crop.CroppedBitmapSaveViewState visibilityModel = mVisibilityModel;
        Spannable widthLabelTextModelGetWidthLabelGetRootContextSpannable = null;
        int visibilityModelDoneVisibility = 0;
        int visibilityModelProcessingVisibility = 0;
        Spannable heightLabelTextModelGetHeightLabelGetRootContextSpannable = null;

        // Mask 0x5 matches a text-model change (0x1) or a full invalidation (0x4). For example,
        // after only setVisibilityModel the flags are 0x2, and 0x2 & 0x5 is 0, so the labels are
        // neither read nor written.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model both labels stay null and are still passed to the title and
                // subtitle below; when a model is present, the labels are built with the root
                // view's context on each pass.
                if (textModel != null) {
                    // read textModel.getWidthLabel(getRoot().getContext())
                    widthLabelTextModelGetWidthLabelGetRootContextSpannable = textModel.getWidthLabel(getRoot().getContext());
                    // read textModel.getHeightLabel(getRoot().getContext())
                    heightLabelTextModelGetHeightLabelGetRootContextSpannable = textModel.getHeightLabel(getRoot().getContext());
                }
        }
        // Mask 0x6 matches a visibility-model change (0x2) or a full invalidation. With a null
        // model both values stay 0, which is View.VISIBLE, so the driven views are shown.
        if ((dirtyFlags & 0x6L) != 0) {



                if (visibilityModel != null) {
                    // read visibilityModel.getDoneVisibility()
                    visibilityModelDoneVisibility = visibilityModel.getDoneVisibility();
                    // read visibilityModel.getProcessingVisibility()
                    visibilityModelProcessingVisibility = visibilityModel.getProcessingVisibility();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The processing visibility drives both containers together; the done visibility
            // drives only the reset button.
            this.containerFrame.setVisibility(visibilityModelProcessingVisibility);
            this.imageViewReset.setVisibility(visibilityModelDoneVisibility);
            this.containerFrameBottom.setVisibility(visibilityModelProcessingVisibility);
        }
        // Only a full invalidation reaches this block. After setTextModel alone the flags are 0x1,
        // and 0x1 & 0x4 is 0, so the tints are applied once per invalidateAll rather than on every
        // model change.
        if ((dirtyFlags & 0x4L) != 0) {

            ProgressBarBindingAdapters.setIndeterminateTint(this.progressLoading, getColorFromResource(this.progressLoading, R.color.croppy_lib_toolbar_loading_tint));
            ProgressBarBindingAdapters.setIndeterminateTint(this.progressBarOverlay, getColorFromResource(this.progressBarOverlay, R.color.croppy_lib_progress_tint));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The width label goes to the title and the height label goes to the subtitle.
            TextBindingAdapter.setHtmlText(this.titleText, widthLabelTextModelGetWidthLabelGetRootContextSpannable);
            TextBindingAdapter.setHtmlText(this.subtitleText, heightLabelTextModelGetHeightLabelGetRootContextSpannable);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textModel
        flag 1 (0x2L): visibilityModel
        flag 2 (0x4L): null
    flag mapping end*/
}
