/*
 * Abstract data binding for the text editor screen. It stores twelve views from the layout, which
 * the constructor takes in the same order as the fields. It also declares setters for the two
 * layout variables, textState and viewState, which a subclass implements. Nothing here reads the
 * views or the state; the class only gives typed, final access to them.
 */
package app.texteditor.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.texteditorlib.sticker.StyleableTextView;
import com.elvalia.texteditorlib.ui.fragment.AddTextViewState;
import com.elvalia.texteditorlib.ui.fragment.TextInputState;
import com.elvalia.texteditorlib.ui.view.TextControllerView;
import com.elvalia.texteditorlib.ui.view.addtext.AddTextControllerView;
import com.telriro.ads.PhShimmerBannerAdView;

/**
 * Binding of the text editor's screen (layout add_text): the photo with its texts, the panels, the
 * toolbar with its title and the apply button.
 */
public abstract class AddTextBinding extends ViewDataBinding {
    /**
     * Final, so each binding keeps the views it was built with.
     */
    public final AddTextControllerView addTextControllerView;
    public final PhShimmerBannerAdView bannerAd;
    public final CardView cardBannerAd;
    public final AppCompatImageView imageViewCancelButton;
    public final AppCompatImageView imgRewarded;
    public final LinearLayout rewardedContainer;
    public final AppCompatTextView subtitleText;
    /**
     * Declared as a FrameLayout, so it is a container rather than an image view.
     */
    public final FrameLayout backgroundImage;
    public final StyleableTextView styleableTextView;
    public final TextControllerView textControllerView;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;

    /**
     * Values held for the layout's binding expressions; they change through the abstract setters
     * below.
     */
    public TextInputState textState;
    public AddTextViewState viewState;

    public AddTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AddTextControllerView addTextControllerView, PhShimmerBannerAdView bannerAd, CardView cardBannerAd,
            AppCompatImageView imageViewCancelButton, AppCompatImageView imgRewarded, LinearLayout rewardedContainer,
            AppCompatTextView subtitleText, FrameLayout backgroundImage, StyleableTextView styleableTextView,
            TextControllerView textControllerView, Toolbar toolbar, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addTextControllerView = addTextControllerView;
        this.bannerAd = bannerAd;
        this.cardBannerAd = cardBannerAd;
        this.imageViewCancelButton = imageViewCancelButton;
        this.imgRewarded = imgRewarded;
        this.rewardedContainer = rewardedContainer;
        this.subtitleText = subtitleText;
        this.backgroundImage = backgroundImage;
        this.styleableTextView = styleableTextView;
        this.textControllerView = textControllerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * Implemented by a subclass, which decides how a new value reaches the views; only the value's
     * type is fixed here.
     */
    public abstract void setTextState(TextInputState textState);

    public abstract void setViewState(AddTextViewState viewState);
}
