/*
 * Binds the color controllers layout, a root LinearLayout containing a tab layout and the font,
 * stroke and background controller views. The layout declares no variables and observes no fields:
 * setVariable and onFieldChange both return false. invalidateAll sets the dirty flag to 1, and
 * executeBindings only clears it so hasPendingBindings turns false.
 */
package app.texteditor.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.elvalia.texteditorlib.ui.view.color.background.ColorBackgroundControllerView;
import com.elvalia.texteditorlib.ui.view.color.font.ColorFontControllerView;
import com.elvalia.texteditorlib.ui.view.color.stroke.ColorStrokeControllerView;

import app.resources3.ViewIds;

public class ColorControllersBinding extends ColorControllersBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // All four child views are found by id into slots 1 to 4, leaving the root in slot 0 to be
        // found by tag; only its tag is cleared.
        viewIdMap.put(ViewIds.tabLayoutColorController, 1);
        viewIdMap.put(ViewIds.colorFontControllerView, 2);
        viewIdMap.put(ViewIds.colorStrokeControllerView, 3);
        viewIdMap.put(ViewIds.colorBackgroundControllerView, 4);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    public ColorControllersBinding(@NonNull final DataBindingComponent bindingComponent,
                                   @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    public ColorControllersBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ColorBackgroundControllerView) bindings[4]
                , (ColorFontControllerView) bindings[2]
                , (ColorStrokeControllerView) bindings[3]
                , (TabLayout) bindings[1]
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

    /**
     * Returning false tells the caller the id was not handled, whatever the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    /**
     * Returning false means a field change never marks this binding dirty or requests a rebind.
     */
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

}
