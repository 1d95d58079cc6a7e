/*
 * Binds a StaticItemModel onto a container holding a circular icon and a colored label. setItem
 * stores the model, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings snapshots and clears those bits under the lock. If either bit was set, it pushes
 * the icon resource, text color and label into the views.
 */
package app.homepage.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.elvalia.homepagelib.BR;
import app.image2.ImageViewLoader;
import model.StaticItemModel;

public class StaticItemDataBinding extends StaticItemBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final AppCompatTextView labelText;
    /**
     * The mask 3 in executeBindings covers bit 1 from setItem and bit 2 from invalidateAll. The
     * constructor's invalidateAll call replaces the initial -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public StaticItemDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public StaticItemDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings found three views. Index 1 is the image view stored by the superclass, index
        // 0 is the container and index 2 is the label.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        this.imageView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.labelText = (AppCompatTextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable StaticItemModel item) {
        this.item = item;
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
            // Resetting inside the lock means a setItem made during binding sets its bit again and
            // schedules another pass.
            this.mDirtyFlags = 0L;
        }

        StaticItemModel item = this.item;
        int textColor = 0;
        String label = null;
        int iconResId = 0;

        if ((dirtyFlags & 3L) != 0) {
            // With no item, color and icon stay 0 and label stays null, and all three are still
            // applied. A text color of 0 is fully transparent.
            if ((item) != null) {
                textColor = item.getTextColor(this.getRoot().getContext());
                label = item.getLabel();
                iconResId = item.getIconResId();

            }
        }

        if ((dirtyFlags & 3L) != 0) {

            ImageViewLoader.loadCircleImage(this.imageView, iconResId);
            this.labelText.setTextColor(textColor);
            TextBindingAdapter.setText(this.labelText, label);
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
