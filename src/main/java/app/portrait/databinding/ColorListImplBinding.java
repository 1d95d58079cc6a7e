/*
 * Binds a color list layout that has no variables. The two-argument constructor locates the root
 * RelativeLayout and the RecyclerView, and the three-argument constructor stores them and
 * schedules one initial pass. The dirty flag only tracks that pass, so executeBindings() clears it
 * without touching any view. setVariable() and onFieldChange() report nothing handled, which
 * matches the zero field count passed to the base class.
 */
package app.portrait.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.portraitlib.ViewIds;

public class ColorListImplBinding extends ColorListBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    public final RelativeLayout rootLayout;

    public ColorListImplBinding(DataBindingComponent component, View view) {
        // mapBindings fills a two-slot array. Index 0 is the root layout, found by its binding
        // tag. Index 1 is the RecyclerView, found through VIEW_ID_MAP's single entry.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, INCLUDES, VIEW_ID_MAP));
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
            // Bit 1 is the only flag. It keeps hasPendingBindings() true until the scheduled
            // executeBindings() clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ColorListImplBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (RecyclerView) views[1]);
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) views[0];
        this.rootLayout = relativeLayout;
        // Clears the tag that mapBindings used to locate the root layout.
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(ViewIds.recyclerViewColorSelection, 1);
    }
}
