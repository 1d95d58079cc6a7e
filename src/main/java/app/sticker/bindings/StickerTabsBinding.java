/*
 * Binds the sticker tabs layout, a root LinearLayout holding a market image, a TabLayout, a done
 * layout with its image, and a ViewPager. It declares no variables, so binding does nothing beyond
 * clearing the pending flag that invalidateAll sets to 1 at construction.
 */
package app.sticker.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ids.ViewIds;

public class StickerTabsBinding extends StickerTabsBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 5 are found by id; only the root in slot 0 is left for mapBindings to find by
        // tag, which is why its tag alone is cleared.
        viewIdMap.put(ViewIds.market, 1);
        viewIdMap.put(ViewIds.tabLayout, 2);
        viewIdMap.put(ViewIds.layoutDone, 3);
        viewIdMap.put(ViewIds.imageViewDone, 4);
        viewIdMap.put(ViewIds.viewPager, 5);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    public StickerTabsBinding(@NonNull final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
        // Six slots: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    public StickerTabsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (TabLayout) bindings[2]
                , (ViewPager) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate; clearing the flag makes hasPendingBindings report
        // false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
