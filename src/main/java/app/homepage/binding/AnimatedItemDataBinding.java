/*
 * Binds a TwoButtonState item onto two frames, an icon, an arrow image and two texts. The
 * constructor takes the seven views found by mapBindings, clears their tags and calls
 * invalidateAll, so the next executeBindings pass fills every view. setItem stores the item, sets
 * dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings takes and
 * clears the dirty bits under the instance lock. When either bit was set, it reads all six values
 * from the item and hands them to the image and text adapters.
 */
package app.homepage.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import com.elvalia.homepagelib.BR;
import app.dialog.TwoButtonState;

public class AnimatedItemDataBinding extends HorizontalsBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final AppCompatImageView iconImage;
    /**
     * Bit 1 is set by setItem and bit 2 by invalidateAll, and executeBindings tests both with the
     * mask 3. The constructor's invalidateAll call replaces the starting value of -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public AnimatedItemDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AnimatedItemDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions 1 and 4 of the mapped array are the two frames the superclass keeps as
        // firstFrame and secondFrame. Positions 0, 2, 3, 5 and 6 go to this class's own fields
        // below.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[4]);
        this.firstFrame.setTag(null);
        this.secondFrame.setTag(null);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[2];
        this.iconImage.setTag(null);
        this.titleText = (AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        this.arrowImage = (AppCompatImageView) bindings[5];
        this.arrowImage.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[6];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable TwoButtonState item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Because the flags are cleared inside the lock, a setItem that arrives while the
            // views are being updated sets its bit again and leads to another pass.
            this.mDirtyFlags = 0L;
        }

        TwoButtonState item = this.mItem;
        Drawable twoIcon = null;
        Drawable oneBackground = null;
        Drawable twoBackground = null;
        String twoText = null;
        String oneText = null;
        Drawable oneIcon = null;

        if ((dirtyFlags & 3L) != 0) {
            // With a null item all six values stay null and null is still passed to every adapter,
            // so each view is given a null drawable or text rather than left as it was. Each value
            // is resolved against the root view's context.
            if ((item) != null) {
                twoIcon = item.getTwoIcon(this.getRoot().getContext());
                oneBackground = item.getOneBackground(this.getRoot().getContext());
                twoBackground = item.getTwoBackground(this.getRoot().getContext());

                twoText = item.getTwoText(this.getRoot().getContext());
                oneText = item.getOneText(this.getRoot().getContext());
                oneIcon = item.getOneIcon(this.getRoot().getContext());
            }
        }

        if ((dirtyFlags & 3L) != 0) {

            ImageBindingAdapter.setDrawable(this.firstFrame, oneBackground);
            ImageBindingAdapter.setDrawable(this.secondFrame, twoBackground);
            ImageBindingAdapter.setDrawable(this.iconImage, oneIcon);
            TextBindingAdapter.setText(this.titleText, oneText);
            ImageBindingAdapter.setDrawable(this.arrowImage, twoIcon);
            TextBindingAdapter.setText(this.subtitleText, twoText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
