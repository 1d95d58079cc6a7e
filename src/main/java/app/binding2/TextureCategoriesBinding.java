/*
 * Binds the texture-categories layout. Four views resolved by id (the two buttons, the category
 * tab layout and the texture list) go to the base class, and the root stays here. A view model can
 * be attached, but no layout expression reads it, so executeBindings() only clears the dirty flag
 * and never touches a view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import app.ids.ViewIds;

import texturecategories.TextureCategoriesViewModel;

public class TextureCategoriesBinding extends TextureCategoriesBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids fill slots 1 to 4 and slot 0 is the root, which gives five slots.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds.imageViewCancel, 1);
        viewsWithIds.put(ViewIds.imageViewApply, 2);
        viewsWithIds.put(ViewIds.textureCategoriesTabLayout, 3);
        viewsWithIds.put(ViewIds.textureRecyclerView, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public TextureCategoriesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public TextureCategoriesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Apply is taken from slot 2 and cancel from slot 1, matching the base parameter order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (TabLayout) bindings[3], (RecyclerView) bindings[4]);
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 2 over the initial -1, so hasPendingBindings() is true until the first
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts, so the 2 from invalidateAll() reports pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the "invalidate all" bit; executeBindings() clears it without doing any view work.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override

    public void setViewModel(@Nullable TextureCategoriesViewModel viewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested, so attaching a
        // model changes no view.
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
