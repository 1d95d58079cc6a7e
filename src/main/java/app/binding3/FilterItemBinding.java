/*
 * Binds one FilterOverlayItemViewState to a filter list item. The item has a thumbnail loaded from
 * a URI, a selectable container with a border drawable, a loading progress bar, an icon whose
 * visibility comes from getProVisibility, and a title with its own text and background colours.
 * setEffect stores the state and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings
 * reads every value first, writes them all to the views when either bit is set, and tints the
 * progress bar only on full invalidation.
 */
package app.binding3;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ColorConverters;
import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import com.elvalia.imagefilterlib.BR;
import com.elvalia.imagefilterlib.Colors;
import image.ImageUriBindingAdapter;
import overlay.FilterOverlayItemViewState;
import progress.ProgressBarBindingAdapters;

public class FilterItemBinding extends ImageEffectBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray INCLUDED_IDS;
    public final LinearLayout layoutRoot;
    public final AppCompatImageView thumbnailImage;
    public final RelativeLayout containerLayout;
    public final ProgressBar progressBar;
    public final AppCompatImageView iconImage;
    public final TextView titleText;


    /**
     * Bit 0x1 marks a new effect and bit 0x2 a full invalidation; hasPendingBindings is true while
     * any bit is set.
     */
    public long dirtyFlags;

    static {
        INCLUDES = null;
        // Both are null because each of the six views is reached through its binding tag, whose
        // tag the constructor then clears, so no id lookup is needed.
        INCLUDED_IDS = null;
    }

    public FilterItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, INCLUDED_IDS));
    }

    public FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up. Each of the six slots is cast in order, its tag is cleared, and
        // the result is kept in a public field of this class.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        this.layoutRoot = ((LinearLayout) bindings[0]);
        this.layoutRoot.setTag((Object) null);
        this.thumbnailImage = ((AppCompatImageView) bindings[1]);
        this.thumbnailImage.setTag((Object) null);
        this.containerLayout = ((RelativeLayout) bindings[2]);
        this.containerLayout.setTag((Object) null);
        this.progressBar = ((ProgressBar) bindings[3]);
        this.progressBar.setTag((Object) null);
        this.iconImage = ((AppCompatImageView) bindings[4]);
        this.iconImage.setTag((Object) null);
        this.titleText = ((TextView) bindings[5]);
        this.titleText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public void setEffect(FilterOverlayItemViewState effect) {
        this.effect = effect;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleTextEffectFilterName = null;
        int progressBarVisibility = 0;
        GradientDrawable containerLayoutCreateSelectedBorderDrawableEffect = null;
        int titleTextColor = 0;
        int iconImageVisibility = 0;
        int titleTextEffectFilterBackgroundColor = 0;
        Uri thumbnailImageEffectFilteredBitmap = null;
        int containerLayoutVisibility = 0;
        // The effect is read once into a local, so all eight values come from the same object even
        // if setEffect replaces the field during this pass.
        FilterOverlayItemViewState effect = this.effect;
        // Each getter is guarded separately. With a null effect all eight keep their defaults: the
        // thumbnail URI and border are null, and the three visibilities stay 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x3) != 0) {
            // Both the pro-icon visibility and the border drawable take the root view's context,
            // the only context this binding holds.
            if (effect != null) {
                // read effect.getProVisibility(getRoot().getContext())
                iconImageVisibility = effect.getProVisibility(getRoot().getContext());
            }
            if (effect != null) {
                // read effect.createSelectedBorderDrawable(getRoot().getContext())
                containerLayoutCreateSelectedBorderDrawableEffect = effect.createSelectedBorderDrawable(getRoot().getContext());
            }
            if (effect != null) {
                // read effect.getLoadingVisibility()
                progressBarVisibility = effect.getLoadingVisibility();
            }
            if (effect != null) {
                // read effect.getFilteredBitmapUri()
                thumbnailImageEffectFilteredBitmap = effect.getFilteredBitmapUri();
            }
            if (effect != null) {
                // read effect.getSelectedVisibility()
                containerLayoutVisibility = effect.getSelectedVisibility();
            }
            if (effect != null) {
                // read effect.getFilterName()
                titleTextEffectFilterName = effect.getFilterName();
            }
            if (effect != null) {
                // read effect.getFilterBackgroundColor()
                titleTextEffectFilterBackgroundColor = effect.getFilterBackgroundColor();
            }
            if (effect != null) {
                // read effect.getFilterForegroundColor()
                titleTextColor = effect.getFilterForegroundColor();
            }
        }
        // This uses the same mask as the read block, so the views are written exactly when the
        // values were just read. A pass with only bit 0x2 set still rewrites all eight from the
        // current effect.
        if ((dirtyFlags & 0x3) != 0) {
            ImageUriBindingAdapter.loadImage(this.thumbnailImage, thumbnailImageEffectFilteredBitmap);
            ImageBindingAdapter.setBackground(this.containerLayout, containerLayoutCreateSelectedBorderDrawableEffect);
            this.containerLayout.setVisibility(containerLayoutVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.iconImage.setVisibility(iconImageVisibility);
            // The background colour int is converted to a drawable before it is set; with a null
            // effect that int is 0.
            ImageBindingAdapter.setBackground(this.titleText, ColorConverters.convertColorToDrawable(titleTextEffectFilterBackgroundColor));
            TextBindingAdapter.setText(this.titleText, titleTextEffectFilterName);
            // setTextColor takes an ARGB int, so the default 0 here gives fully transparent text.
            this.titleText.setTextColor(titleTextColor);
        }
        // The tint comes from a fixed white resource and never depends on the effect, so it is
        // applied only on full invalidation, such as the first pass after construction.
        if ((dirtyFlags & 0x2) != 0) {
            ProgressBarBindingAdapters.setProgressColor(this.progressBar, ViewDataBinding.getColorFromResource(this.progressBar, Colors.white));
        }
    }
}
