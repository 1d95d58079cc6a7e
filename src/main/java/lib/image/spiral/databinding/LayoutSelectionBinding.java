/*
 * Binding for a layout whose tab layout and recycler view carry ids and that declares no variable.
 * The constructor maps the inflated views once and keeps those two as fields, and every binding
 * hook does nothing.
 */
package lib.image.spiral.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import lib.image.spiral.R;

/**
 * Views of the spiral selection (layout_selection): the category tabs and the spiral list; it binds no variable.
 */
public class LayoutSelectionBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills: slot 0 is the root, 1 the tabs
     * and 2 the list. That is why the array size passed below is 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.spiralCategoriesTabLayout, 1);
        sViewsWithIds.put(R.id.spiralRecyclerView, 2);
    }

    public final TabLayout spiralCategoriesTabLayout;

    public final RecyclerView spiralRecyclerView;

    public LayoutSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        spiralCategoriesTabLayout = (TabLayout) bindings[1];
        spiralRecyclerView = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // After the root's own tag is cleared, setRootTag stores this binding on the root view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every variable id, as the layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
