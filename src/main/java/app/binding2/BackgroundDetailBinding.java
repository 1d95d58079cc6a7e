/*
 * Binds the background-detail layout to Java fields. The root view is scanned once and each view
 * is stored by its slot index. The slots are then handed to the base class as typed fields. No
 * data is bound, so the dirty flag only marks the binding as pending after invalidateAll().
 * executeBindings() clears that flag and changes no views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurSelectionView;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorSelectionView;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientSelectionView;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.ImageTextureSelectionView;

public class BackgroundDetailBinding extends BackgroundDetailBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root view, which
     * mapBindings fills without an id entry.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds.recyclerViewBackgrounds, 1);
        viewsWithIds.put(ViewIds.colorSelectionView, 2);
        viewsWithIds.put(ViewIds.gradientSelectionView, 3);
        viewsWithIds.put(ViewIds.textureSelectionView, 4);
        viewsWithIds.put(ViewIds.blurSelectionView, 5);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    public BackgroundDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids above. The array must be at least this large,
        // or the highest index, 5, would not fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public BackgroundDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot indexes must match the static map; for example, slot 5 holds the view registered
        // for blurSelectionView. Zero local fields means no observables are watched.
        super(bindingComponent, root, 0, (BlurSelectionView) bindings[5], (ColorSelectionView) bindings[2], (GradientSelectionView) bindings[3], (RecyclerView) bindings[1], (ImageTextureSelectionView) bindings[4]);
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Overwrites the -1 above with 1, which leaves a binding pending until the first
        // executeBindings().
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the 1 set by invalidateAll().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the lock; the library then schedules executeBindings().
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag. This layout has no expressions, so nothing is pushed to the
            // views.
            dirtyFlags = 0;
        }
    }
}
