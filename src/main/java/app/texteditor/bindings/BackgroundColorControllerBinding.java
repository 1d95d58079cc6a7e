/*
 * Binds the background color controller panel: colors and patterns mini tabs with labels and dots,
 * a color list, an opacity icon and value text, and an alpha seek bar. The constructor maps eleven
 * slots and hands ten of them to the superclass in its parameter order. invalidateAll sets the
 * dirty value 1, and executeBindings, after clearing the flags under the lock, replaces the seek
 * bar thumb with a drawable when bit 0x1 is present. Nothing else sets that bit, so the thumb is
 * applied once per invalidateAll.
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

public class BackgroundColorControllerBinding extends ColorBackgroundBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 2 to 10 are found by id; slot 1, the alpha seek bar, and slot 0, the root, come
        // from their tags, so only those two have their tags cleared.
        viewIdMap.put(ViewIds.layoutMiniTabColorsItem, 2);
        viewIdMap.put(ViewIds.textViewMiniTabColorsItem, 3);
        viewIdMap.put(ViewIds.dotMiniTabColorsItem, 4);
        viewIdMap.put(ViewIds.layoutMiniTabPatternsItem, 5);
        viewIdMap.put(ViewIds.textViewMiniTabPatternsItem, 6);
        viewIdMap.put(ViewIds.dotMiniTabPatternsItem, 7);
        viewIdMap.put(ViewIds.recyclerViewColorBackgroundSelection, 8);
        viewIdMap.put(ViewIds.imageViewBackgroundAlphaIcon, 9);
        viewIdMap.put(ViewIds.textViewOpacityValue, 10);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    public BackgroundColorControllerBinding(@NonNull final DataBindingComponent bindingComponent,
                                            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    public BackgroundColorControllerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: dots 4 and 7, icon 9,
        // tabs 2 and 5, list 8, seek bar 1, labels 3 and 6, opacity text 10.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Value 1 from invalidateAll passes this test, since 1 & 1 = 1.
        if ((dirtyFlags & 0x1L) != 0) {

            this.alphaSeekBar.setThumb(ThumbDrawableLoader.getDrawable(
                    this.alphaSeekBar.getContext(), DrawableIds.ic_thumb_drawable));
        }
    }

}
