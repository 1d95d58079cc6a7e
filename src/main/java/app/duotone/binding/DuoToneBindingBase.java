/*
 * Holds typed references to the views of the duotone editor layout and to the two states bound to
 * them, and declares the setters that the concrete binding implements. The subclass finds the
 * views and hands them to the constructor, which stores each one once in a final field. The
 * subclass implements the setters to schedule a view update rather than change the views directly.
 */
package app.duotone.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.duotonelib.ui.DuoToneState;
import com.elvalia.duotonelib.ui.SelectionViewState;
import com.elvalia.duotonelib.ui.selection.ItemSelectionView;
import com.elvalia.duotonelib.ui.view.DuoToneView;
import com.telriro.ads.PhShimmerBannerAdView;

public abstract class DuoToneBindingBase extends ViewDataBinding {
    public final PhShimmerBannerAdView bannerAdView;
    public final AppCompatTextView titleText;
    public final AppBarLayout appBar;
    public final LinearLayout applyLayout;
    public final CardView cardView;
    public final AppCompatImageView imageViewBack;
    public final AppCompatImageView imageViewEdit;
    public final LinearLayout editorLayout;
    public final DuoToneView duoToneView;
    public final ItemSelectionView itemSelection;
    public final RelativeLayout toolbarActions;
    /**
     * Holds the selection state last set. The concrete binding reads its loading flag first, and
     * that flag alone can make the loading layouts visible.
     */
    public SelectionViewState selectionState;
    public final LinearLayout containerLayout;

    /**
     * Holds the editor state last set. Its loading flag is consulted only when the selection state
     * is not loading.
     */
    public DuoToneState duoToneState;

    /**
     * The parameter order differs from the field order, so callers must follow the parameter list.
     * The constructor does nothing beyond storing the views.
     */
    public DuoToneBindingBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, PhShimmerBannerAdView bannerAdView, CardView cardView, DuoToneView duoToneView, AppCompatImageView imageViewBack, AppCompatImageView imageViewEdit, ItemSelectionView itemSelection, RelativeLayout toolbarActions, LinearLayout applyLayout, LinearLayout containerLayout, LinearLayout editorLayout, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.bannerAdView = bannerAdView;
        this.cardView = cardView;
        this.duoToneView = duoToneView;
        this.imageViewBack = imageViewBack;
        this.imageViewEdit = imageViewEdit;
        this.itemSelection = itemSelection;
        this.toolbarActions = toolbarActions;
        this.applyLayout = applyLayout;
        this.containerLayout = containerLayout;
        this.editorLayout = editorLayout;
        this.titleText = titleText;
    }

    public abstract void setSelectionState(SelectionViewState selectionState);

    public abstract void setDuoToneState(DuoToneState duoToneState);
}
