/*
 * Holds thirteen final view references for the image share preview screen, set once by the
 * constructor and read directly by callers. It declares no bound variable, so its subclass's
 * rebind work reads only resources.
 */
package app.binding.share;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.telriro.ads.PhShimmerBannerAdView;

public abstract class ImageSharePreviewBaseBinding extends ViewDataBinding {

    public final PhShimmerBannerAdView bannerAd;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton shareButton;
    public final AppCompatImageButton zoomButton;
    public final CardView savedCard;
    public final FrameLayout previewContainer;
    public final LinearLayout shareItemsContainer;
    public final ShapeableImageView previewImage;
    public final LinearLayout saveContainer;
    public final LinearLayout shareContainer;

    public final ConstraintLayout rootLayout;
    public final Space topSpace;
    public final LinearLayoutCompat toolbar;


    /**
     * Arguments map to fields by position, with two renamings: the FrameLayout parameter zoom
     * becomes previewContainer, and the LinearLayout parameter previewContainer1 becomes
     * shareItemsContainer. Callers must therefore order the arguments by position and type, not by
     * parameter name.
     */
    public ImageSharePreviewBaseBinding(Object obj,
                                        View view,
                                        int i,
                                        PhShimmerBannerAdView bannerAd1,
                                        AppCompatImageButton backButton1,
                                        AppCompatImageButton shareButton1,
                                        AppCompatImageButton zoomButton1,
                                        CardView savedCard1,
                                        FrameLayout zoom,
                                        LinearLayout previewContainer1,
                                        ShapeableImageView previewImage1,
                                        LinearLayout saveContainer1,
                                        LinearLayout shareContainer1,

                                        ConstraintLayout rootLayout1,
                                        Space topSpace1,
                                        LinearLayoutCompat toolbar1
    ) {
        // The obj, view and i arguments go to ViewDataBinding unchanged.
        super(obj, view, i);
        this.bannerAd = bannerAd1;
        this.backButton = backButton1;
        this.shareButton = shareButton1;
        this.zoomButton = zoomButton1;
        this.savedCard = savedCard1;
        this.previewContainer = zoom;
        this.shareItemsContainer = previewContainer1;
        this.previewImage = previewImage1;
        this.saveContainer = saveContainer1;
        this.shareContainer = shareContainer1;
        this.rootLayout = rootLayout1;
        this.topSpace = topSpace1;
        this.toolbar = toolbar1;
    }
}
