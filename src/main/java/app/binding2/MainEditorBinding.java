/*
 * Holds the views of the main editor screen and the two variables that drive it: titleProvider
 * supplies the title text and backgroundModel supplies a visibility. The constructor receives ten
 * views, among them the app bar, background view, banner ad view, fit view and bottom panel. Only
 * backgroundModel has a getter. A subclass implements both variables' setters with dirty tracking
 * and rebinding.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.imagefitlib.backgroundview.BackgroundView;
import com.elvalia.imagefitlib.bottomcontroller.main.ImageFitCompoundView;
import com.telriro.ads.PhShimmerBannerAdView;

// Generated base binding class

public abstract class MainEditorBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final AppCompatImageView backButton;
    public final RelativeLayout appBarActions;
    public final BackgroundView backgroundView;
    public final PhShimmerBannerAdView bannerAdView;
    public final LinearLayout bottomPanel;
    public final LinearLayout applyLayout;
    public final CardView cardBannerView;
    public final ImageFitCompoundView imageFitView;
    public final AppCompatTextView titleText;

    /**
     * These public fields can be written directly, but that triggers no rebind; only the setters
     * mark them dirty.
     */
    public com.elvalia.imagefitlib.TitleProvider titleProvider;
    public com.elvalia.imagefitlib.BackgroundModel backgroundModel;

    /**
     * Parameter order differs from field order, so a subclass must pass the views in this
     * constructor's sequence, not in declaration order.
     */
    public MainEditorBinding(Object bindingComponent, View root, int localFieldCount,
                             AppBarLayout appBar, BackgroundView backgroundView, PhShimmerBannerAdView bannerAdView,
                             CardView cardBannerView, ImageFitCompoundView imageFitView, AppCompatImageView backButton,
                             RelativeLayout appBarActions, LinearLayout applyLayout, LinearLayout bottomPanel, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backgroundView = backgroundView;
        this.bannerAdView = bannerAdView;
        this.cardBannerView = cardBannerView;
        this.imageFitView = imageFitView;
        this.backButton = backButton;
        this.appBarActions = appBarActions;
        this.applyLayout = applyLayout;
        this.bottomPanel = bottomPanel;
        this.titleText = titleText;
    }

    /**
     * Returns the stored model as is; it stays null until setBackgroundModel runs.
     */
    public com.elvalia.imagefitlib.BackgroundModel getBackgroundModel() {
        return backgroundModel;
    }

    public abstract void setTitleProvider(@Nullable com.elvalia.imagefitlib.TitleProvider titleProvider);

    public abstract void setBackgroundModel(@Nullable com.elvalia.imagefitlib.BackgroundModel backgroundModel);
}
