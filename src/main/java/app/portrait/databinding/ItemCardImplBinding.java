/*
 * Binds a card item. setCardModel() stores the model, sets dirty bit 1 and requests a rebind.
 * executeBindings() then copies the model's visibilities, tint, icon and label onto five views.
 * Bit 2 marks the initial pass set by invalidateAll(), and the mask 3 test lets either bit trigger
 * the same full set of view updates. One tint value colours both the icon and the progress bar.
 */
package app.portrait.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.TextBindingAdapter;
import item.CardItemViewState;
import widgets.ImageViewBindingAdapters;
import widgets.ProgressBarBindingAdapters;

import com.elvalia.portraitlib.BindingIds;
import com.elvalia.portraitlib.ViewIds;

public class ItemCardImplBinding extends ItemCardBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    public final AppCompatImageView imageView;

    public final RelativeLayout badgeLayout;

    public final ProgressBar progressBar;

    public final AppCompatTextView labelText;

    public ItemCardImplBinding(DataBindingComponent component, View view) {
        // mapBindings fills eight slots. Indexes 0 to 5 are tagged views, and VIEW_ID_MAP supplies
        // 6 for the content frame and 7 for the preview image.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void setCardModel(CardItemViewState cardItemViewState) {
        this.mCardModel = cardItemViewState;
        synchronized (this) {
            // Bit 1 records a model change. The model field is written first, so the pass that
            // consumes the bit under the lock reads it.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.itemModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        int badgeVisibility;
        String label;
        int tintColor;
        int iconVisibility;
        int iconResource;
        int frameVisibility;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter called during this pass
            // leaves its bit for the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardItemViewState cardItemViewState = this.mCardModel;
        long changed = flags & 3;
        // Without a model, each int falls back to 0 and the label to null; for the three
        // visibilities, 0 is View.VISIBLE. For example, an initial pass with no model gives flags
        // 2, so the frame, icon and badge are shown, tint 0 and icon resource 0 reach the
        // adapters, and the text is set to null.
        if (changed != 0 && cardItemViewState != null) {
            badgeVisibility = cardItemViewState.getBadgeVisibility();
            label = cardItemViewState.getLabel();
            tintColor = cardItemViewState.getTintColor();
            iconVisibility = cardItemViewState.getIconVisibility();
            iconResource = cardItemViewState.getIconResource();
            frameVisibility = cardItemViewState.getFrameVisibility();
        } else {
            badgeVisibility = 0;
            label = null;
            tintColor = 0;
            frameVisibility = 0;
            iconVisibility = 0;
            iconResource = 0;
        }
        // Views are only written when bit 1 or 2 was pending. A pass with neither leaves them as
        // they were.
        if (changed != 0) {
            this.itemFrame.setVisibility(frameVisibility);
            this.imageView.setVisibility(iconVisibility);
            ImageViewBindingAdapters.setTint(this.imageView, tintColor);
            ImageViewBindingAdapters.setIconResource(this.imageView, iconResource);
            this.badgeLayout.setVisibility(badgeVisibility);
            ProgressBarBindingAdapters.setProgressTint(this.progressBar, tintColor);
            TextBindingAdapter.setText(this.labelText, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Initial pass bit 2 satisfies the mask 3 test so the first executeBindings() binds all views.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public ItemCardImplBinding(DataBindingComponent component, View view, Object[] views) {
        // The argument order maps index 6 to contentFrame and 5 to itemFrame. Of these four views,
        // only cardView and itemFrame came from tags; the other two came from VIEW_ID_MAP.
        super(component, view, 0, (CardView) views[0], (FrameLayout) views[6], (FrameLayout) views[5], (AppCompatImageView) views[7]);
        this.dirtyFlags = -1;
        this.cardView.setTag(null);
        this.itemFrame.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) views[1];
        this.imageView = appCompatImageView;
        appCompatImageView.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) views[2];
        this.badgeLayout = relativeLayout;
        relativeLayout.setTag(null);
        ProgressBar progressBar = (ProgressBar) views[3];
        this.progressBar = progressBar;
        progressBar.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) views[4];
        this.labelText = appCompatTextView;
        appCompatTextView.setTag(null);
        // Attaches this binding to the root view before invalidateAll() schedules the first pass.
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(ViewIds.containerItem, 6);
        VIEW_ID_MAP.put(ViewIds.imageViewPreview, 7);
    }
}
