/*
 * Binds a portrait list layout with no bound expressions. The constructors locate a root
 * LinearLayout and a RecyclerView, and setListModel() only stores the model. executeBindings()
 * just clears the dirty flags, so they only record the pass that invalidateAll() requests.
 */
package app.portrait.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import portraitlist.PortraitListViewState;

import com.elvalia.portraitlib.ViewIds;

public class PortraitListImplBinding extends PortraitListBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    public final LinearLayout rootLayout;

    public PortraitListImplBinding(DataBindingComponent component, View view) {
        // Two slots: index 0 is the tagged root layout, and index 1 is the RecyclerView found
        // through VIEW_ID_MAP's portraitRecyclerView entry.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void setListModel(PortraitListViewState portraitListViewState) {
        // Stores the model without touching dirtyFlags or requesting a rebind. getListModel()
        // returns it.
        this.mListModel = portraitListViewState;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, including the list model's, so the model cannot be set
        // through setVariable().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Initial pass uses bit 2; executeBindings() clears it without binding anything.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public PortraitListImplBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (RecyclerView) views[1]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) views[0];
        this.rootLayout = linearLayout;
        // Clears the tag that located the root layout.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(ViewIds.portraitRecyclerView, 1);
    }
}
