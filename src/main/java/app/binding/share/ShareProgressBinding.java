/*
 * Styles the share progress layout from resources. On a full rebind it rounds the preview image's
 * corners with a dimension resource and tints the progress bar with a color resource. The binding
 * has no variables, so invalidateAll, which the constructor calls, is the only source of the 0x1
 * bit that triggers this work.
 */
package app.binding.share;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalia.imagesharelib.ImageShareColors;
import com.elvalia.imagesharelib.ImageShareSizes;
import com.elvalia.imagesharelib.ImageShareIds;

import bindingadapters.ProgressBarBindingAdapters;

public class ShareProgressBinding extends ShareProgressBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only layoutBackground (slot 3) is found by id; slots 0 to 2 come from binding tags.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(ImageShareIds.layoutBackground, 3);
    }

    public ShareProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public ShareProgressBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // Slot 2 is the preview image, 3 the background, 0 the root and 1 the progress bar.
        super(bindingComponent,
                root,
                0,
                (ShapeableImageView) bindings[2],
                (FrameLayout) bindings[3],
                (ConstraintLayout) bindings[0],
                (ProgressBar) bindings[1]
        );

        this.previewImage.setTag(null);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1L) != 0L) {

            // getDimension returns pixels already scaled for the display density, so the radius is
            // passed on without conversion.
            app.ui.binding4.ViewCornerUtil.setCornerRadius(
                    this.previewImage,
                    this.previewImage.getResources().getDimension(ImageShareSizes.image_share_lib_preview_corner_radius)
            );

            // getColorFromResource resolves the color id through the view's context into a color
            // int.
            ProgressBarBindingAdapters.setProgressTint(
                    this.progressBar,
                    ViewDataBinding.getColorFromResource(this.progressBar, ImageShareColors.image_share_lib_progress_tint)
            );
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
