/*
 * Binds the image share preview layout. On a full rebind it reads a boolean resource and shows the
 * share button (slot 1) when the resource is true, or makes it invisible when false. invalidateAll
 * sets bit 0x1 and requests a rebind. executeBindings swaps the bits out under the lock and
 * touches the button only when 0x1 was pending. The other views are found by id and exposed
 * through the base class with no binding logic.
 */
package app.binding.share;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalia.imagesharelib.ImageShareResourceIds;
import com.elvalia.imagesharelib.ImageShareIds;
import com.telriro.ads.PhShimmerBannerAdView;

public class ImageSharePreviewBinding extends ImageSharePreviewBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 2 to 12 are found by these ids; slot 0 (the root) and slot 1 (the share button) come
     * from binding tags.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(ImageShareIds.toolbar, 2);
        viewsWithIds.put(ImageShareIds.button_back, 3);
        viewsWithIds.put(ImageShareIds.spaceTop, 4);
        viewsWithIds.put(ImageShareIds.image_view_preview, 5);
        viewsWithIds.put(ImageShareIds.button_zoom, 6);
        viewsWithIds.put(ImageShareIds.container_share_items, 7);
        viewsWithIds.put(ImageShareIds.lySaveContainer, 8);
        viewsWithIds.put(ImageShareIds.lyShareContainer, 9);
        viewsWithIds.put(ImageShareIds.card_saved, 10);
        viewsWithIds.put(ImageShareIds.banner, 11);
        viewsWithIds.put(ImageShareIds.container_preview, 12);
    }

    public ImageSharePreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, indices 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    public ImageSharePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 12 (id container_preview) goes to previewContainer and slot 7
        // (container_share_items) goes to shareItemsContainer, following the base constructor's
        // parameter order.
        super(bindingComponent,
                root,
                0,
                (PhShimmerBannerAdView) bindings[11],
                (AppCompatImageButton) bindings[3],
                (AppCompatImageButton) bindings[1],
                (AppCompatImageButton) bindings[6],

                (CardView) bindings[10],
                (FrameLayout) bindings[12],
                (LinearLayout) bindings[7],

                (ShapeableImageView) bindings[5],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[9],

                (ConstraintLayout) bindings[0],
                (Space) bindings[4],
                (LinearLayoutCompat) bindings[2]
        );

        // Clears the binding tags on the two tagged views.
        this.shareButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        boolean visibilityValue_com_elvalia_imagesharelib_R_bool_isImageShareLibHomeButtonVisible = false;
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The resource is read through the button's Resources, so its value follows the current
        // configuration. This happens only on a full rebind, because nothing else sets 0x1.
        if ((dirtyFlags & 0x1L) != 0L) {
            visibilityValue_com_elvalia_imagesharelib_R_bool_isImageShareLibHomeButtonVisible =
                    this.shareButton.getResources().getBoolean(ImageShareResourceIds.isImageShareLibHomeButtonVisible);
            if ((dirtyFlags & 0x1L) != 0L) {
                if (visibilityValue_com_elvalia_imagesharelib_R_bool_isImageShareLibHomeButtonVisible) {
                    dirtyFlags |= 0x4L;
                } else {
                    dirtyFlags |= 0x2L;
                }
            }
        }

        int visibilityAdapterVisibleGonevisibilityValue_com_elvalia_imagesharelib_R_bool_isImageShareLibHomeButtonVisible = 0;

        if ((dirtyFlags & 0x1L) != 0L) {

            // true gives 0 (View.VISIBLE); false gives 4 (View.INVISIBLE), which hides the button
            // but, unlike GONE, keeps its layout space.
            visibilityAdapterVisibleGonevisibilityValue_com_elvalia_imagesharelib_R_bool_isImageShareLibHomeButtonVisible =
                    visibilityValue_com_elvalia_imagesharelib_R_bool_isImageShareLibHomeButtonVisible ? 0 : 4; // invisible
        }

        if ((dirtyFlags & 0x1L) != 0L) {
            this.shareButton.setVisibility(visibilityAdapterVisibleGonevisibilityValue_com_elvalia_imagesharelib_R_bool_isImageShareLibHomeButtonVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
