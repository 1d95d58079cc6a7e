/*
 * Maps the tab's inflated views into fields. mapBindings fills three slots (the root at 0, the
 * icon and the badge at 1 and 2), and the constructor keeps the last two. With nothing bound, a
 * rebind only clears dirtyFlags. invalidateAll sets one bit, and hasPendingBindings reports true
 * until that rebind runs.
 */
package app.sticker.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_keyboard_tab_item: a category tab of the keyboard, its icon and its new badge.
 * It binds no expressions.
 */
public class ViewKeyboardTabItemBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(stickerresources.R.id.imageViewCategoryIcon, 1);
        viewIdMap.put(stickerresources.R.id.viewNewBadge, 2);
    }

    @NonNull
    public final ImageView imageViewCategoryIcon;

    @NonNull
    public final View viewNewBadge;

    /**
     * All bits are set, so hasPendingBindings answers true even before the constructor's
     * invalidateAll runs.
     */
    public long dirtyFlags = -1;

    public ViewKeyboardTabItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 must be one more than the highest slot in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    public ViewKeyboardTabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageViewCategoryIcon = (ImageView) bindings[1];
        this.viewNewBadge = (View) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Construction ends by marking a rebind as pending and requesting it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
