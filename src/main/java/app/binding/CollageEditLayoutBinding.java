/*
 * Abstract holder for each view of the collage editing layout that a subclass resolves. Every view
 * is a public final field set once in the constructor, so callers reach widgets directly. The
 * constructor only assigns: it checks neither null nor type, so the @NonNull promises depend on
 * the subclass passing resolved, correctly cast views. _localFieldCount goes straight to the
 * parent, which uses it as the number of observable fields the binding tracks.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.elvalia.collagelib.MyViewFlipper;
import com.elvalia.linecolorpicker.LineColorPicker;
import com.elvalia.sticker.StickerFrameLayout;
import com.telriro.ads.PhShimmerBannerAdView;

public abstract class CollageEditLayoutBinding extends ViewDataBinding {

    /**
     * In CollageEditBinding this comes from slot 2, the appBarLayout id. Field names often differ
     * from ids, so the subclass's cast list is the map between them.
     */
    @NonNull
    public final RelativeLayout appBarLayout;
    /**
     * Slot 50, id button_collage_adj. The main toolbar buttons that follow take slots 39 to 51.
     */
    @NonNull
    public final Button adjustButton;
    @NonNull
    public final Button backgroundButton;
    @NonNull
    public final Button bgEraserButton;
    @NonNull
    public final Button blurButton;
    @NonNull
    public final Button borderButton;
    @NonNull
    public final Button cascadeButton;
    /**
     * The context buttons from here to contextZoomOutButton take slots 54 to 71, one id each, such
     * as button_collage_context_center at 56.
     */
    @NonNull
    public final Button contextCenterButton;
    @NonNull
    public final Button contextCropButton;
    @NonNull
    public final Button contextDeleteButton;
    @NonNull
    public final Button contextFilterButton;
    @NonNull
    public final Button contextFitButton;
    @NonNull
    public final Button contextFlipHorizontalButton;
    @NonNull
    public final Button contextFlipVerticalButton;
    @NonNull
    public final Button contextMoveDownButton;
    @NonNull
    public final Button contextMoveLeftButton;
    @NonNull
    public final Button contextMoveRightButton;
    @NonNull
    public final Button contextMoveUpButton;
    @NonNull
    public final Button contextRotateLeftButton;
    @NonNull
    public final Button contextRotateNegativeButton;
    @NonNull
    public final Button contextRotatePositiveButton;
    @NonNull
    public final Button contextRotateRightButton;
    @NonNull
    public final Button contextSwapButton;
    @NonNull
    public final Button contextZoomInButton;
    @NonNull
    public final Button contextZoomOutButton;
    /**
     * Slot 51, id button_collage_grid_lock.
     */
    @NonNull
    public final Button gridLockButton;
    @NonNull
    public final Button layoutButton;
    /**
     * Slots 13 and 14, the pattern download and pattern image ids. These two are ImageViews, not
     * Buttons, unlike the neighbouring fields.
     */
    @NonNull
    public final ImageView patternDownloadButton;
    @NonNull
    public final ImageView patternImageButton;
    @NonNull
    public final Button ratioButton;
    @NonNull
    public final Button spaceButton;
    @NonNull
    public final Button stickerButton;
    /**
     * Listed here after stickerButton, but in the constructor's parameters it comes right after
     * ratioButton. Callers must follow the parameter order.
     */
    @NonNull
    public final Button screenModeButton;
    @NonNull
    public final Button mirrorTextButton;
    /**
     * Slot 81, id collageContainerStickerMarket, the last slot of the layout.
     */
    @NonNull
    public final FrameLayout stickerMarketContainer;
    /**
     * Slot 53; contextMenuScroll below is slot 52, the collage_context_menu id.
     */
    @NonNull
    public final LinearLayout contextContainer;
    @NonNull
    public final HorizontalScrollView contextMenuScroll;
    /**
     * Slot 8, the collage_edit_ad_id view.
     */
    @NonNull
    public final PhShimmerBannerAdView adBanner;
    @NonNull
    public final LinearLayout footerContainer;
    @NonNull
    public final LinearLayout footerInnerContainer;
    @NonNull
    public final HorizontalScrollView footerScrollView;
    /**
     * Slot 0, the layout's root view itself rather than a view found by id. The subclass clears
     * its tag after construction.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Slot 79, id collage_text_view_fragment_container.
     */
    @NonNull
    public final RelativeLayout textFragmentContainer;
    @NonNull
    public final MyViewFlipper viewFlipper;
    @NonNull
    public final LinearLayout colorContainer;
    /**
     * Slot 17, id hide_color_container. The field is an ImageView even though the id says
     * container.
     */
    @NonNull
    public final ImageView hideColorButton;
    @NonNull
    public final ImageView hideSelectImageWarning;
    @NonNull
    public final ImageView hideSelectImageFilterWarning;
    /**
     * Slot 3, id imageViewBack.
     */
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final LinearLayout saveLayout;
    /**
     * Slot 6, id layoutSavingLoading. saveLayout above is slot 5, id layoutSave.
     */
    @NonNull
    public final LinearLayout savingLoadingLayout;
    @NonNull
    public final LineColorPicker linePicker;
    @NonNull
    public final FrameLayout patternColorContainer;
    @NonNull
    public final LinearLayout patternContainer;
    /**
     * Slot 24. The three RecyclerViews below take slots 18, 10 and 15: the color, grid and pattern
     * ids.
     */
    @NonNull
    public final AspectRatioRecyclerView aspectRatioList;
    @NonNull
    public final RecyclerView colorList;
    @NonNull
    public final RecyclerView gridList;
    @NonNull
    public final RecyclerView patternList;
    /**
     * Blur, border, cascade-blur and cascade containers take slots 25, 31, 27 and 29. Their seek
     * bars take slots 26, 34, 28 and 30.
     */
    @NonNull
    public final LinearLayout blurContainer;
    @NonNull
    public final LinearLayout borderContainer;
    @NonNull
    public final LinearLayout cascadeBlurContainer;
    @NonNull
    public final LinearLayout cascadeContainer;
    @NonNull
    public final SeekBar cascadeNumberSeekBar;
    @NonNull
    public final SeekBar blurSeekBar;
    @NonNull
    public final SeekBar cascadeBlurSeekBar;
    @NonNull
    public final SeekBar borderSeekBar;
    /**
     * Slot 33, id seekbar_collage_border_shadow, typed as a CheckBox despite the seekbar id. Its
     * container is slot 32.
     */
    @NonNull
    public final CheckBox borderShadowCheckBox;
    @NonNull
    public final LinearLayout borderShadowContainer;
    /**
     * Slot 22, id seekbar_corner_container. The padding, round and size seek bars take slots 21,
     * 23 and 19, and spaceContainer takes 20.
     */
    @NonNull
    public final LinearLayout cornerContainer;
    @NonNull
    public final SeekBar paddingSeekBar;
    @NonNull
    public final SeekBar roundSeekBar;
    @NonNull
    public final SeekBar sizeSeekBar;
    @NonNull
    public final LinearLayout spaceContainer;
    /**
     * The select-image filter group is slots 75 and 77; the swap group below is slots 72 and 74.
     */
    @NonNull
    public final LinearLayout selectImageFilterContainer;
    @NonNull
    public final TextView selectImageFilterText;
    @NonNull
    public final LinearLayout selectImageSwapContainer;
    @NonNull
    public final TextView selectImageSwapText;
    /**
     * Slot 7, typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View spaceSensitiveArea;
    @NonNull
    public final FrameLayout stickerKeyboardContainer;
    /**
     * Slot 78. stickerKeyboardContainer above is slot 80.
     */
    @NonNull
    public final StickerFrameLayout stickerViewContainer;
    @NonNull
    public final AppCompatTextView toolbarTitle;

    /**
     * The order here is the contract with subclasses: the 85 arguments after _localFieldCount are
     * matched by position, and several adjacent parameters share a type. Swapping two Buttons
     * would compile and silently put the wrong view in a field.
     */
    public CollageEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout appBarLayout, Button adjustButton, Button backgroundButton, Button bgEraserButton, Button blurButton, Button borderButton, Button cascadeButton, Button contextCenterButton, Button contextCropButton, Button contextDeleteButton, Button contextFilterButton, Button contextFitButton, Button contextFlipHorizontalButton, Button contextFlipVerticalButton, Button contextMoveDownButton, Button contextMoveLeftButton, Button contextMoveRightButton, Button contextMoveUpButton, Button contextRotateLeftButton, Button contextRotateNegativeButton, Button contextRotatePositiveButton, Button contextRotateRightButton, Button contextSwapButton, Button contextZoomInButton, Button contextZoomOutButton, Button gridLockButton, Button layoutButton, ImageView patternDownloadButton, ImageView patternImageButton, Button ratioButton, Button screenModeButton, Button spaceButton, Button stickerButton, Button mirrorTextButton,FrameLayout stickerMarketContainer, LinearLayout contextContainer, HorizontalScrollView contextMenuScroll, PhShimmerBannerAdView adBanner, LinearLayout footerContainer, LinearLayout footerInnerContainer, HorizontalScrollView footerScrollView, RelativeLayout rootLayout, RelativeLayout textFragmentContainer, MyViewFlipper viewFlipper, LinearLayout colorContainer, ImageView hideColorButton, ImageView hideSelectImageWarning, ImageView hideSelectImageFilterWarning, AppCompatImageView backButton, LinearLayout saveLayout, LinearLayout savingLoadingLayout, LineColorPicker linePicker, FrameLayout patternColorContainer, LinearLayout patternContainer, AspectRatioRecyclerView aspectRatioList, RecyclerView colorList, RecyclerView gridList, RecyclerView patternList, LinearLayout blurContainer, LinearLayout borderContainer, LinearLayout cascadeBlurContainer, LinearLayout cascadeContainer, SeekBar cascadeNumberSeekBar, SeekBar blurSeekBar, SeekBar cascadeBlurSeekBar, SeekBar borderSeekBar, CheckBox borderShadowCheckBox, LinearLayout borderShadowContainer, LinearLayout cornerContainer, SeekBar paddingSeekBar, SeekBar roundSeekBar, SeekBar sizeSeekBar, LinearLayout spaceContainer, LinearLayout selectImageFilterContainer, TextView selectImageFilterText, LinearLayout selectImageSwapContainer, TextView selectImageSwapText, View spaceSensitiveArea, FrameLayout stickerKeyboardContainer, StickerFrameLayout stickerViewContainer, AppCompatTextView toolbarTitle) {
        // Must run before any field assignment; the parent receives the root and the observable
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.adjustButton = adjustButton;
        this.backgroundButton = backgroundButton;
        this.bgEraserButton = bgEraserButton;
        this.blurButton = blurButton;
        this.borderButton = borderButton;
        this.cascadeButton = cascadeButton;
        this.contextCenterButton = contextCenterButton;
        this.contextCropButton = contextCropButton;
        this.contextDeleteButton = contextDeleteButton;
        this.contextFilterButton = contextFilterButton;
        this.contextFitButton = contextFitButton;
        this.contextFlipHorizontalButton = contextFlipHorizontalButton;
        this.contextFlipVerticalButton = contextFlipVerticalButton;
        this.contextMoveDownButton = contextMoveDownButton;
        this.contextMoveLeftButton = contextMoveLeftButton;
        this.contextMoveRightButton = contextMoveRightButton;
        this.contextMoveUpButton = contextMoveUpButton;
        this.contextRotateLeftButton = contextRotateLeftButton;
        this.contextRotateNegativeButton = contextRotateNegativeButton;
        this.contextRotatePositiveButton = contextRotatePositiveButton;
        this.contextRotateRightButton = contextRotateRightButton;
        this.contextSwapButton = contextSwapButton;
        this.contextZoomInButton = contextZoomInButton;
        this.contextZoomOutButton = contextZoomOutButton;
        this.gridLockButton = gridLockButton;
        this.layoutButton = layoutButton;
        this.patternDownloadButton = patternDownloadButton;
        this.patternImageButton = patternImageButton;
        this.ratioButton = ratioButton;
        this.screenModeButton = screenModeButton;
        this.spaceButton = spaceButton;
        this.stickerButton = stickerButton;
        this.mirrorTextButton = mirrorTextButton;
        this.stickerMarketContainer = stickerMarketContainer;
        this.contextContainer = contextContainer;
        this.contextMenuScroll = contextMenuScroll;
        this.adBanner = adBanner;
        this.footerContainer = footerContainer;
        this.footerInnerContainer = footerInnerContainer;
        this.footerScrollView = footerScrollView;
        // Assigned from the root slot, so this field and getRoot() hold the same view when the
        // subclass passes bindings[0] for both.
        this.rootLayout = rootLayout;
        this.textFragmentContainer = textFragmentContainer;
        this.viewFlipper = viewFlipper;
        this.colorContainer = colorContainer;
        this.hideColorButton = hideColorButton;
        this.hideSelectImageWarning = hideSelectImageWarning;
        this.hideSelectImageFilterWarning = hideSelectImageFilterWarning;
        this.backButton = backButton;
        this.saveLayout = saveLayout;
        this.savingLoadingLayout = savingLoadingLayout;
        this.linePicker = linePicker;
        this.patternColorContainer = patternColorContainer;
        this.patternContainer = patternContainer;
        this.aspectRatioList = aspectRatioList;
        this.colorList = colorList;
        this.gridList = gridList;
        this.patternList = patternList;
        this.blurContainer = blurContainer;
        this.borderContainer = borderContainer;
        this.cascadeBlurContainer = cascadeBlurContainer;
        this.cascadeContainer = cascadeContainer;
        this.cascadeNumberSeekBar = cascadeNumberSeekBar;
        this.blurSeekBar = blurSeekBar;
        this.cascadeBlurSeekBar = cascadeBlurSeekBar;
        this.borderSeekBar = borderSeekBar;
        this.borderShadowCheckBox = borderShadowCheckBox;
        this.borderShadowContainer = borderShadowContainer;
        this.cornerContainer = cornerContainer;
        this.paddingSeekBar = paddingSeekBar;
        this.roundSeekBar = roundSeekBar;
        this.sizeSeekBar = sizeSeekBar;
        this.spaceContainer = spaceContainer;
        this.selectImageFilterContainer = selectImageFilterContainer;
        this.selectImageFilterText = selectImageFilterText;
        this.selectImageSwapContainer = selectImageSwapContainer;
        this.selectImageSwapText = selectImageSwapText;
        this.spaceSensitiveArea = spaceSensitiveArea;
        this.stickerKeyboardContainer = stickerKeyboardContainer;
        this.stickerViewContainer = stickerViewContainer;
        this.toolbarTitle = toolbarTitle;
    }

}
