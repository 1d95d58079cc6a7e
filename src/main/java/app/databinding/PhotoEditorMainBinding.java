/*
 * Abstract data binding for the photo editor's main screen. It holds final references to the
 * screen's views and three mutable state objects that the concrete subclass turns into view
 * properties. The views are fixed once by the constructor. The state fields change through the
 * abstract setters, and the shown implementation reads them in its executeBindings pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.photoeditorlib.main.HistoryLoadingViewState;
import com.elvalia.photoeditorlib.main.HistoryViewState;
import com.elvalia.photoeditorlib.main.ImageDisplayView;
import com.elvalia.photoeditorlib.main.ToolbarState;
import com.elvalia.photoeditorlib.main.view.MainBottomView;
import com.telriro.ads.PhShimmerBannerAdView;

public abstract class PhotoEditorMainBinding extends ViewDataBinding {
    /**
     * The three state fields stay null until their setters run. The shown executeBindings treats a
     * null state as no undo or redo available, not idle, not editing, and a save visibility of 0.
     */
    public ToolbarState toolbarState;
    public HistoryViewState historyViewState;
    public HistoryLoadingViewState imageEditState;
    public final AppBarLayout appBarLayout;
    public final PhShimmerBannerAdView bannerAdView;
    public final CardView cardBannerView;
    public final AppCompatImageView imageViewBack;
    public final ImageDisplayView imageViewPhoto;
    public final AppCompatImageView imageViewRedo;
    public final AppCompatImageView imageViewUndo;
    public final LinearLayout layoutActions;
    public final LinearLayout layoutHistoryControl;
    public final LinearLayout layoutSave;
    public final LinearLayout layoutSaveButton;
    public final MainBottomView mainBottomView;

    /**
     * The shown subclass implements each setter by storing the value, raising that variable's
     * dirty bit and requesting a rebind.
     */
    public abstract void setHistoryViewState(HistoryViewState historyViewState);

    public abstract void setImageEditState(HistoryLoadingViewState historyLoadingViewState);

    public abstract void setToolbarState(ToolbarState toolbarState);

    /**
     * Parameter order differs from field order. The second and third image views become undo then
     * redo, and the four LinearLayouts become history control, actions, save, then save button.
     */
    public PhotoEditorMainBinding(Object obj, View view, int i, AppBarLayout appBarLayout2, PhShimmerBannerAdView phShimmerBannerAdView, CardView cardView, AppCompatImageView appCompatImageView, ImageDisplayView imageDisplayView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, MainBottomView mainBottomView2) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout2;
        this.bannerAdView = phShimmerBannerAdView;
        this.cardBannerView = cardView;
        this.imageViewBack = appCompatImageView;
        this.imageViewPhoto = imageDisplayView;
        this.imageViewUndo = appCompatImageView2;
        this.imageViewRedo = appCompatImageView3;
        this.layoutHistoryControl = linearLayout;
        this.layoutActions = linearLayout2;
        this.layoutSave = linearLayout3;
        this.layoutSaveButton = linearLayout4;
        this.mainBottomView = mainBottomView2;
    }
}
