/*
 * Binds the font color controller panel to the views declared by ColorSelectionBaseBinding and
 * styles its alpha seek bar. The constructor maps eleven slots, passes ten to the superclass and
 * keeps the root. invalidateAll sets the dirty value 1, and executeBindings clears the flags under
 * the object lock and, when bit 0x1 is present, sets the seek bar thumb to a loaded drawable. The
 * layout holds no variables or observed fields, so only invalidateAll sets the flag.
 */
package app.texteditor.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.DrawableIds;
import app.resources3.ViewIds;
import drawables.ThumbDrawableLoader;

public class FontColorControllerBinding extends ColorSelectionBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Nine views come from ids into slots 2 to 10; the seek bar in slot 1 and the root in slot
        // 0 are found by tag, and only those two have their tags cleared.
        viewIdMap.put(ViewIds.layoutMiniTabColorsItem, 2);
        viewIdMap.put(ViewIds.textViewMiniTabColorsItem, 3);
        viewIdMap.put(ViewIds.dotMiniTabColorsItem, 4);
        viewIdMap.put(ViewIds.layoutMiniTabPatternsItem, 5);
        viewIdMap.put(ViewIds.textViewMiniTabPatternsItem, 6);
        viewIdMap.put(ViewIds.dotMiniTabPatternsItem, 7);
        viewIdMap.put(ViewIds.recyclerViewColorFontSelection, 8);
        viewIdMap.put(ViewIds.imageViewFontAlphaIcon, 9);
        viewIdMap.put(ViewIds.textViewOpacityValue, 10);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    public FontColorControllerBinding(@NonNull final DataBindingComponent bindingComponent,
                                      @NonNull final View root) {
        // Eleven slots: the root, the seek bar and the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    public FontColorControllerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (View) bindings[7]
                , (AppCompatImageView) bindings[9]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[8]
                , (AppCompatSeekBar) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[10]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.alphaSeekBar.setTag(null);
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
     * Returns true for every id and value while storing nothing, because the layout has no
     * variables to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returning false means no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Value 1 from invalidateAll gives 1 & 1 = 1, so each full refresh reloads the thumb.
        if ((dirtyFlags & 0x1L) != 0) {

            this.alphaSeekBar.setThumb(ThumbDrawableLoader.getDrawable(
                    this.alphaSeekBar.getContext(), DrawableIds.ic_thumb_drawable));
        }
    }

}
