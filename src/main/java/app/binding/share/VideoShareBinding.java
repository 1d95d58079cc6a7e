/*
 * Binds the video share layout by locating its views. It holds no variables, and each
 * executeBindings pass only clears dirtyFlags.
 */
package app.binding.share;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagesharelib.ImageShareIds;

public class VideoShareBinding extends VideoShareBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The background (slot 1) and the VideoView (slot 2) are found by id; slot 0, the root, comes
     * from its binding tag.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(ImageShareIds.layoutBackground, 1);
        viewsWithIds.put(ImageShareIds.videoViewPreview, 2);
    }

    public VideoShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public VideoShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (FrameLayout) bindings[1],
                (VideoView) bindings[2],
                (RelativeLayout) bindings[0]
        );

        // Clears the binding tag on the root before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Marks a full rebind; with no bindings to apply, the next pass only resets the flag.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
