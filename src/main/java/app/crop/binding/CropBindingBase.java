/*
 * Holds typed references to the views of the crop screen layout and to the two state objects bound
 * to them, and declares the setters that a concrete binding implements. A subclass finds each view
 * in its layout and passes all of them to the constructor, which stores them once in final fields.
 * The subclass implements the two setters so that handing in new labels or a new visibility state
 * schedules a view update instead of changing the views directly.
 */
package app.crop.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.elvalia.croprectlib.cropview.CropView;
import com.telriro.ads.PhShimmerBannerAdView;

import crop.viewstate.CropFragmentViewState;
import crop.viewstate.CroppedBitmapSaveViewState;

public abstract class CropBindingBase extends ViewDataBinding {
    public final PhShimmerBannerAdView bannerAdView;
    public final AppBarLayout appBar;
    public final FrameLayout containerLayout;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;
    public final CardView cardView;
    public final CropView cropView;
    public final AppCompatImageView overlayImage;
    public final AppCompatImageView imageViewCancel;
    public final LinearLayout bitmapSizeDisplayer;
    public final ProgressBar secondaryProgressBar;
    public final AspectRatioRecyclerView aspectRatioList;
    public final FrameLayout previewLayout;
    /**
     * Holds the label state last handed to setLabels. The binding pass reads it later, and while
     * it is null no width or height text is built.
     */
    public CropFragmentViewState labels;
    /**
     * Holds the visibility state last handed to setVisibilityState, so the later binding pass can
     * read its visibility values.
     */
    public CroppedBitmapSaveViewState visibilityState;

    /**
     * Only the view arguments are stored here; bindingComponent, root and localFieldCount go
     * straight to ViewDataBinding. The parameter order differs from the field declaration order,
     * so callers must follow the parameter list, not the fields.
     */
    public CropBindingBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, FrameLayout containerLayout, ProgressBar progressBar, PhShimmerBannerAdView bannerAdView, AppCompatTextView titleText, AppCompatTextView descriptionText, CardView cardView, CropView cropView, AppCompatImageView overlayImage, AppCompatImageView imageViewCancel, LinearLayout bitmapSizeDisplayer, ProgressBar secondaryProgressBar, AspectRatioRecyclerView aspectRatioList, FrameLayout previewLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.bannerAdView = bannerAdView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.cardView = cardView;
        this.cropView = cropView;
        this.overlayImage = overlayImage;
        this.imageViewCancel = imageViewCancel;
        this.bitmapSizeDisplayer = bitmapSizeDisplayer;
        this.secondaryProgressBar = secondaryProgressBar;
        this.aspectRatioList = aspectRatioList;
        this.previewLayout = previewLayout;
    }

    /**
     * Implementations store the state and mark it dirty, and the views are updated later in the
     * binding pass rather than inside this call.
     */
    public abstract void setVisibilityState(CroppedBitmapSaveViewState visibilityState);

    public abstract void setLabels(CropFragmentViewState labels);
}
