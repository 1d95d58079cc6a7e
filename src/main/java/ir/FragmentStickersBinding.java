/*
 * Data binding class for the sticker list layout. It finds the root and the RecyclerView once
 * through mapBindings and exposes the list as a field. It has no variables or binding expressions,
 * so executeBindings does nothing and hasPendingBindings always returns false.
 */
package ir;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_stickers: the sticker market's list of packs.
 */
public class FragmentStickersBinding extends ViewDataBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The RecyclerView goes to slot 1 of the bindings array and the root to slot 0, hence the
        // array size of 2 passed to mapBindings.
        viewIdMap.put(hr.R.id.stickerList, 1);
    }

    @NonNull
    public final RecyclerView stickerList;

    public FragmentStickersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    public FragmentStickersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.stickerList = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
