/*
 * Binds the mask list layout. It exposes the root LinearLayout and the RecyclerView found by id,
 * and keeps a presenter that this binding's executeBindings does not read. Each executeBindings
 * pass only clears dirtyFlags, so no view update is ever scheduled or performed.
 */
package app.binding.cysatix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selection.MaskPresenter;
import app.ui.ids.CysaTixIds;

public class MaskListBinding extends MaskListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final LinearLayout container;

    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(CysaTixIds.maskRecyclerView, 1);
    }

    public MaskListBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root and 1 is the RecyclerView found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public MaskListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (RecyclerView) bindings[1]
        );

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPresenter(MaskPresenter presenter) {
        // Only stores the value; no dirty bit, notification or rebind follows.
        this.presenter = presenter;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setVariable never sets the presenter and callers must use
        // setPresenter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, which executeBindings clears without touching any view.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
