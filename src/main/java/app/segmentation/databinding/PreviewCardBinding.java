/*
 * Binds a preview card item to a ShapeSpiralItemViewState. setItem stores the state, marks bit 1
 * and requests a rebind; invalidateAll marks bit 2. executeBindings copies the dirty bits under
 * the lock and reads text, visibilities, tint, failed-icon resource and badge visibility from the
 * state. It pushes these to the container, preview image, overlay, progress bar, label and badge
 * through view setters and the binding adapter classes. A null state still runs the update, but
 * with zero or null for every value.
 */
package app.segmentation.databinding;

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

import com.elvalia.segmentationuilib.SegmentationConstants;
import com.elvalia.segmentationuilib.ViewIds;

import bindingadapters.ImageViewBindingAdapters;
import bindingadapters.ProgressBarBindingAdapters;
import spiral.ShapeSpiralItemViewState;
import textbinding.TextBindingAdapter;

public class PreviewCardBinding extends AbstractToolItemBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only the three views without bound values are listed here. Slots 0 to 6 are found by their
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.cardViewRoot, 7);
        sViewsWithIds.put(ViewIds.containerItem, 8);
        sViewsWithIds.put(ViewIds.imageViewPreview, 9);
    }

    public final RelativeLayout rootLayout;
    public final AppCompatImageView imagePreview3;
    public final RelativeLayout overlayLayout;
    public final ProgressBar loadingProgress;
    public final AppCompatTextView labelText;
    public final AppCompatImageView badgeImage;
    public long dirtyFlags;

    public PreviewCardBinding(DataBindingComponent dataBindingComponent, View view) {
        // Ten slots: 0 to 6 for the root and the tagged views, 7 to 9 for the ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includedLayouts, sViewsWithIds));
    }

    public PreviewCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 7, 8, 5 and 9 go to the parent; slots 0 to 4 and 6 are kept in this class's own
        // fields below.
        super(dataBindingComponent, view, 0, (CardView) bindings[7], (FrameLayout) bindings[8], (FrameLayout) bindings[5], (AppCompatImageView) bindings[9]);
        // Replaced at once by invalidateAll, which sets the value to 2.
        this.dirtyFlags = -1;
        this.itemContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imagePreview3 = (AppCompatImageView) bindings[1];
        this.imagePreview3.setTag(null);
        this.overlayLayout = (RelativeLayout) bindings[2];
        this.overlayLayout.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[3];
        this.loadingProgress.setTag(null);
        this.labelText = (AppCompatTextView) bindings[4];
        this.labelText.setTag(null);
        this.badgeImage = (AppCompatImageView) bindings[6];
        this.badgeImage.setTag(null);
        setRootTag(view);
        // Queues the first rebind; if no item is set yet, that rebind takes the all-zero branch.
        invalidateAll();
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setItem(ShapeSpiralItemViewState item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 marks the item as changed. It is ORed in so that a pending bit 2 from
            // invalidateAll is kept.
            this.dirtyFlags |= 1;
        }
        // Tells observers of this binding that the item property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(com.elvalia.segmentationuilib.BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String percentText;
        int iconVisibility;
        int failedIconRes;
        int visibility;
        int percentVisibility;
        int iconTint;
        int proBadgeVisibility;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShapeSpiralItemViewState viewState = mItem;
        // Both bits lead to the same update: after setItem dirty is 1, after invalidateAll it is
        // 2, and 1 & 3 and 2 & 3 are both non-zero. A null state also lands here with zeros.
        // Visibility 0 is View.VISIBLE, so every view is shown, the label gets null text, and the
        // tint and icon resource are 0.
        if ((dirty & 3) == 0 || viewState == null) {
            percentText = null;
            iconTint = 0;
            failedIconRes = 0;
            visibility = 0;
            percentVisibility = 0;
            iconVisibility = 0;
            proBadgeVisibility = 0;
        } else {
            percentText = viewState.getPercentText();
            iconVisibility = viewState.getIconVisibility();
            failedIconRes = viewState.getFailedIconRes();
            percentVisibility = viewState.getPercentVisibility();
            // Only the badge visibility needs a Context, which is taken from the root view.
            proBadgeVisibility = viewState.getProBadgeVisibility(getRoot().getContext());
            iconTint = viewState.getIconTint();
            visibility = viewState.getVisibility();
        }
        // Skipped only when neither bit is set, so a call with nothing pending changes no view.
        if ((dirty & 3) != 0) {
            itemContainer.setVisibility(visibility);
            imagePreview3.setVisibility(iconVisibility);
            // iconTint feeds both the preview image and, two lines below, the progress bar tint.
            ImageViewBindingAdapters.setIconTint(imagePreview3, iconTint);
            ImageViewBindingAdapters.setFailedIcon(imagePreview3, failedIconRes);
            overlayLayout.setVisibility(percentVisibility);
            ProgressBarBindingAdapters.setProgressTint(loadingProgress, iconTint);
            TextBindingAdapter.setText(labelText, percentText);
            badgeImage.setVisibility(proBadgeVisibility);
        }
    }
}
