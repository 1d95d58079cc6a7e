/*
 * Declares the crop layout's typed view references and its two nullable model fields, and leaves
 * the two model setters abstract. The constructor forwards the component, root and local field
 * count to ViewDataBinding and stores each view it receives. The subclass fills these views from
 * the array built by mapBindings. Its setters write mVisibilityModel and mTextModel, which its
 * executeBindings reads on each pass.
 */
package crop.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.elvalia.croppylib.cropview.CropView;
import com.telriro.ads.PhShimmerBannerAdView;

import app.crop.CropFragmentViewState;
import app.crop.CroppedBitmapSaveViewState;

public abstract class CropBindingBase extends ViewDataBinding {
  public CropBindingBase(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppBarLayout appBar,
      FrameLayout containerFrame,
      ProgressBar progressLoading,
      PhShimmerBannerAdView bannerAdView,
      AppCompatTextView titleText,
      AppCompatTextView subtitleText,
      CropView cropView,
      AppCompatImageView imageViewReset,
      AppCompatImageView imageViewCancel,
      AppCompatImageView imageViewFlipHorizontal,
      AppCompatImageView imageViewFlipVertical,
      AppCompatImageView imageViewRotate,
      LinearLayout layoutBitmapSizeDisplayer,
      ProgressBar progressBarOverlay,
      AspectRatioRecyclerView recyclerViewAspectRatios,
      FrameLayout containerFrameBottom) {
    // Each view argument is stored as received. The subclass casts them from mapped slots, so a
    // wrong slot fails with a ClassCastException there, before this constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.containerFrame = containerFrame;
    this.progressLoading = progressLoading;
    this.bannerAdView = bannerAdView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cropView = cropView;
    this.imageViewReset = imageViewReset;
    this.imageViewCancel = imageViewCancel;
    this.imageViewFlipHorizontal = imageViewFlipHorizontal;
    this.imageViewFlipVertical = imageViewFlipVertical;
    this.imageViewRotate = imageViewRotate;
    this.layoutBitmapSizeDisplayer = layoutBitmapSizeDisplayer;
    this.progressBarOverlay = progressBarOverlay;
    this.recyclerViewAspectRatios = recyclerViewAspectRatios;
    this.containerFrameBottom = containerFrameBottom;
  }

  /**
   * The subclass stores the model, sets its dirty bit, notifies listeners and requests a rebind;
   * null is accepted.
   */
  public abstract void setVisibilityModel(@Nullable CroppedBitmapSaveViewState visibilityModel);

  /**
   * Same cycle as the visibility setter, but it marks the text bit, which refreshes the title and
   * subtitle labels.
   */
  public abstract void setTextModel(@Nullable CropFragmentViewState textModel);

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final PhShimmerBannerAdView bannerAdView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final AppCompatImageView imageViewReset;

  @NonNull
  public final AppCompatImageView imageViewCancel;

  @NonNull
  public final AppCompatImageView imageViewFlipHorizontal;

  @NonNull
  public final AppCompatImageView imageViewFlipVertical;

  @NonNull
  public final AppCompatImageView imageViewRotate;

  @NonNull
  public final LinearLayout layoutBitmapSizeDisplayer;

  @NonNull
  public final ProgressBar progressBarOverlay;

  @NonNull
  public final AspectRatioRecyclerView recyclerViewAspectRatios;

  @NonNull
  public final FrameLayout containerFrameBottom;

  /**
   * Read on each pass when its bit is set; null makes the two containers and the reset button
   * visible, because their values default to 0.
   */
  @Nullable
  public CroppedBitmapSaveViewState mVisibilityModel;

  /**
   * Read on each pass when its bit is set; null passes null labels to the title and subtitle.
   */
  @Nullable
  public CropFragmentViewState mTextModel;
}
