/*
 * Binding for the collage editing layout. It maps 82 view slots under a root, casts each slot to
 * its widget type and hands the slots to the abstract parent, keeping only the progress bar
 * itself. One dirty bit drives its single binding: invalidateAll sets the bit and requests a
 * rebind, and executeBindings clears it under the lock and, when it was set, tints the progress
 * bar white. hasPendingBindings reports whether any bit is still set, so it connects the two.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ProgressBarBindingAdapters;

import com.elvalia.collagelib.ColorIds;
import com.elvalia.collagelib.ViewIds;

public class CollageEditBinding extends CollageEditLayoutBinding {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings resolves every slot from
     * this binding's own view tree.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids here take slots 2 to 81, and each index must equal the bindings[] position the
        // constructor casts. For example, the appBarLayout id goes to slot 2, which is cast to
        // RelativeLayout. Slot 0 is the root and slot 1 is the progress bar; neither has an entry
        // here, and mapBindings fills them from their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 2);
        sViewsWithIds.put(ViewIds.imageViewBack, 3);
        sViewsWithIds.put(ViewIds.toolbarTitle, 4);
        sViewsWithIds.put(ViewIds.layoutSave, 5);
        sViewsWithIds.put(ViewIds.layoutSavingLoading, 6);
        sViewsWithIds.put(ViewIds.spaceSensitiveArea, 7);
        // Slot 8 becomes the banner view that the parent stores as adBanner.
        sViewsWithIds.put(ViewIds.collage_edit_ad_id, 8);
        sViewsWithIds.put(ViewIds.collage_view_flipper, 9);
        sViewsWithIds.put(ViewIds.recyclerView_grid, 10);
        sViewsWithIds.put(ViewIds.pattern_color_container, 11);
        sViewsWithIds.put(ViewIds.pattern_container, 12);
        sViewsWithIds.put(ViewIds.button_collage_pattern_download, 13);
        sViewsWithIds.put(ViewIds.button_collage_pattern_image, 14);
        sViewsWithIds.put(ViewIds.recyclerView_pattern, 15);
        sViewsWithIds.put(ViewIds.color_container, 16);
        sViewsWithIds.put(ViewIds.hide_color_container, 17);
        sViewsWithIds.put(ViewIds.recyclerView_color, 18);
        sViewsWithIds.put(ViewIds.seekbar_size, 19);
        sViewsWithIds.put(ViewIds.seekbar_space_container, 20);
        sViewsWithIds.put(ViewIds.seekbar_padding, 21);
        sViewsWithIds.put(ViewIds.seekbar_corner_container, 22);
        sViewsWithIds.put(ViewIds.seekbar_round, 23);
        sViewsWithIds.put(ViewIds.recyclerViewAspectRatio, 24);
        sViewsWithIds.put(ViewIds.seekbar_blur_container, 25);
        sViewsWithIds.put(ViewIds.seekbar_collage_blur, 26);
        sViewsWithIds.put(ViewIds.seekbar_cascade_blur_container, 27);
        sViewsWithIds.put(ViewIds.seekbar_collage_blur_cascade, 28);
        sViewsWithIds.put(ViewIds.seekbar_cascade_container, 29);
        sViewsWithIds.put(ViewIds.seekbar_cascade_number, 30);
        sViewsWithIds.put(ViewIds.seekbar_border_container, 31);
        sViewsWithIds.put(ViewIds.seekbar_collage_border_shadow_container, 32);
        sViewsWithIds.put(ViewIds.seekbar_collage_border_shadow, 33);
        sViewsWithIds.put(ViewIds.seekbar_collage_border, 34);
        sViewsWithIds.put(ViewIds.line_color_picker, 35);
        // Slots 36 to 38 are the footer container, its scroll view and its inner container. The
        // parent takes them in the order 36, 38, 37, not in slot order.
        sViewsWithIds.put(ViewIds.collage_footer_container, 36);
        sViewsWithIds.put(ViewIds.collage_footer_scrollview, 37);
        sViewsWithIds.put(ViewIds.collage_footer_inner_container, 38);
        sViewsWithIds.put(ViewIds.button_collage_screen_mode, 39);
        sViewsWithIds.put(ViewIds.button_collage_layout, 40);
        sViewsWithIds.put(ViewIds.button_collage_bg_eraser, 41);
        sViewsWithIds.put(ViewIds.button_collage_sticker, 42);
        sViewsWithIds.put(ViewIds.button_collage_border, 43);
        sViewsWithIds.put(ViewIds.button_collage_blur, 44);
        sViewsWithIds.put(ViewIds.button_collage_cascade, 45);
        sViewsWithIds.put(ViewIds.button_collage_background, 46);
        sViewsWithIds.put(ViewIds.button_collage_space, 47);
        sViewsWithIds.put(ViewIds.button_collage_ratio, 48);
        sViewsWithIds.put(ViewIds.button_mirror_text, 49);
        sViewsWithIds.put(ViewIds.button_collage_adj, 50);
        sViewsWithIds.put(ViewIds.button_collage_grid_lock, 51);
        // Slots 52 to 71 form the context menu: 52 is the scroll view, 53 its container, and 54 to
        // 71 are one button each.
        sViewsWithIds.put(ViewIds.collage_context_menu, 52);
        sViewsWithIds.put(ViewIds.collage_context_container, 53);
        sViewsWithIds.put(ViewIds.button_collage_context_swap, 54);
        sViewsWithIds.put(ViewIds.button_collage_context_delete, 55);
        sViewsWithIds.put(ViewIds.button_collage_context_center, 56);
        sViewsWithIds.put(ViewIds.button_collage_context_fit, 57);
        sViewsWithIds.put(ViewIds.button_collage_context_filter, 58);
        sViewsWithIds.put(ViewIds.button_collage_context_crop, 59);
        sViewsWithIds.put(ViewIds.button_collage_context_rotate_left, 60);
        sViewsWithIds.put(ViewIds.button_collage_context_rotate_right, 61);
        sViewsWithIds.put(ViewIds.button_collage_context_flip_horizontal, 62);
        sViewsWithIds.put(ViewIds.button_collage_context_flip_vertical, 63);
        sViewsWithIds.put(ViewIds.button_collage_context_rotate_negative, 64);
        sViewsWithIds.put(ViewIds.button_collage_context_rotate_positive, 65);
        sViewsWithIds.put(ViewIds.button_collage_context_zoom_in, 66);
        sViewsWithIds.put(ViewIds.button_collage_context_zoom_out, 67);
        sViewsWithIds.put(ViewIds.button_collage_context_move_left, 68);
        sViewsWithIds.put(ViewIds.button_collage_context_move_right, 69);
        sViewsWithIds.put(ViewIds.button_collage_context_move_up, 70);
        sViewsWithIds.put(ViewIds.button_collage_context_move_down, 71);
        // Slots 72 to 77 hold the select-image swap and filter groups. Each group is a container,
        // a hide-warning ImageView and a text view.
        sViewsWithIds.put(ViewIds.select_image_swap, 72);
        sViewsWithIds.put(ViewIds.hide_select_image_warning, 73);
        sViewsWithIds.put(ViewIds.select_image_swap_text, 74);
        sViewsWithIds.put(ViewIds.select_image_filter, 75);
        sViewsWithIds.put(ViewIds.hide_select_image_warning_filter, 76);
        sViewsWithIds.put(ViewIds.select_image_filter_text, 77);
        sViewsWithIds.put(ViewIds.sticker_view_container, 78);
        sViewsWithIds.put(ViewIds.collage_text_view_fragment_container, 79);
        sViewsWithIds.put(ViewIds.stickerKeyboardContainer, 80);
        // 81 is the highest index, so the size passed to mapBindings is 82. A new id needs both a
        // new index and a larger size, or the array is too short.
        sViewsWithIds.put(ViewIds.collageContainerStickerMarket, 81);
    }
    /**
     * The only view this class keeps itself. It comes from slot 1 and is the single target of
     * executeBindings.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * All bits start set (-1), so hasPendingBindings is true from the moment of construction. The
     * constructor's invalidateAll then narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Entry point for an inflated view. It fills an 82-slot array from the tree under root and
     * delegates to the array constructor.
     */
    public CollageEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[i] is cast to the type of the parent parameter at that position, so this order
     * must follow the parent's parameter list, not slot order. A wrong index fails with
     * ClassCastException during construction. The 0 means the binding tracks no observable fields.
     */
    public CollageEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[50]
            , (android.widget.Button) bindings[46]
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[43]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[56]
            , (android.widget.Button) bindings[59]
            , (android.widget.Button) bindings[55]
            , (android.widget.Button) bindings[58]
            , (android.widget.Button) bindings[57]
            , (android.widget.Button) bindings[62]
            , (android.widget.Button) bindings[63]
            , (android.widget.Button) bindings[71]
            , (android.widget.Button) bindings[68]
            , (android.widget.Button) bindings[69]
            , (android.widget.Button) bindings[70]
            , (android.widget.Button) bindings[60]
            , (android.widget.Button) bindings[64]
            , (android.widget.Button) bindings[65]
            , (android.widget.Button) bindings[61]
            , (android.widget.Button) bindings[54]
            , (android.widget.Button) bindings[66]
            , (android.widget.Button) bindings[67]
            , (android.widget.Button) bindings[51]
            , (android.widget.Button) bindings[40]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[47]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[49]
            , (android.widget.FrameLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.HorizontalScrollView) bindings[52]
            , (com.telriro.ads.PhShimmerBannerAdView) bindings[8]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.HorizontalScrollView) bindings[37]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[79]
            , (com.elvalia.collagelib.MyViewFlipper) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[76]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.elvalia.linecolorpicker.LineColorPicker) bindings[35]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.SeekBar) bindings[30]
            , (android.widget.SeekBar) bindings[26]
            , (android.widget.SeekBar) bindings[28]
            , (android.widget.SeekBar) bindings[34]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.SeekBar) bindings[23]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.TextView) bindings[77]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.TextView) bindings[74]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[80]
            , (com.elvalia.sticker.StickerFrameLayout) bindings[78]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tag on the root once the reference is held. The same is done for the
        // progress bar below.
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        // Tags root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Comes last, so the first rebind runs only after every field, including progressBar, is
        // assigned.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, the one bit executeBindings checks. The lock keeps this write from
     * interleaving with the copy-and-clear in executeBindings; requestRebind then schedules that
     * method.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the initial -1, until executeBindings zeroes the
     * flags. Only the flag check is locked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so an invalidation that arrives after the copy
     * stays set for the next pass instead of being wiped. Example: after construction the flags
     * are 0x1; 0x1 & 0x1 is nonzero, so the tint is applied. A second call with no new
     * invalidation reads 0 and does nothing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorValue = 0x0;
        if ((dirtyFlags & 0x1L) != 0) {
            // Reads the color resource through the progress bar each time the bit is set rather
            // than caching it. When the bit is clear, colorValue stays 0 and is never used.
            colorValue   = ViewDataBinding.getColorFromResource(this.progressBar, ColorIds.white);


            // The color reaches the bar through the binding adapter's setTint rather than a direct
            // call on the view.
            ProgressBarBindingAdapters.setTint(this.progressBar, colorValue
            );
        }
    }

}
