/*
 * Binds one texture list item to its TextureSelection, showing or hiding the item's overlay frame
 * from the selection state's overlay visibility. setTextureDetail() stores the selection, sets
 * dirty bit 1 and requests a rebind, while invalidateAll() sets bit 2. executeBindings() takes and
 * clears both bits under the lock and applies the visibility when either was set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefitlib.BR;
import app.ids.ViewIds;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureSelection;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureSelectionState;

public class TextureItemBinding extends TextureDetailItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only slots 2 and 3 come from ids; slots 0 and 1 are found by binding tag.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds.containerItem, 2);
        viewsWithIds.put(ViewIds.imageViewPreview, 3);
    }

    public long dirtyFlags;

    public TextureItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the tagged card and frame at 0 and 1, and the id-mapped container and
        // preview at 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public TextureItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 1 and 2 are both frame layouts, so their positions must follow the base parameter
        // order; a swap would still pass the casts.
        super(bindingComponent, root, 0, (CardView) bindings[0], (FrameLayout) bindings[2], (FrameLayout) bindings[1], (AppCompatImageView) bindings[3]);
        dirtyFlags = -1L;
        // Clears the binding tags mapBindings read from these views.
        cardView.setTag(null);
        overlayFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks "everything changed"; the mask 3 in executeBindings() covers it together with the
            // texture-detail bit 1.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setTextureDetail(@Nullable TextureSelection textureSelection) {
        // Stored before the dirty bit is set, so the pass this call schedules sees the new
        // selection.
        this.textureDetail = textureSelection;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared under the lock, so a setTextureDetail() during the pass sets bit 1
            // again and schedules another pass.
            this.dirtyFlags = 0;
        }
        TextureSelectionState textureDetailTextureSelectionState = textureDetail;

        // Stays 0 when there is no selection. Since 0 is View.VISIBLE, the overlay shows when
        // textureDetail is null.
        int textureDetailTextureSelectionStateIsSelectedViewGONEViewVISIBLE = 0;
        // With mask 3, a flag of 1 after setTextureDetail() or 2 after invalidateAll() both give a
        // non-zero result.
        if ((dirtyFlags & 3) != 0) {

            if (textureDetailTextureSelectionState != null) {
                textureDetailTextureSelectionStateIsSelectedViewGONEViewVISIBLE = textureDetailTextureSelectionState.getOverlayVisibility();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Only the overlay frame changes; the card, container and preview are not written
            // here.
            this.overlayFrame.setVisibility(textureDetailTextureSelectionStateIsSelectedViewGONEViewVISIBLE);
        }
    }
}
