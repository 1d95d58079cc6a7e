package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.f_2;
import androidx.databinding.h_2;
import androidx.recyclerview.widget.RecyclerView;

import app.resources6.ViewIds;

public class MirrorPreviewsBindingImpl extends MirrorPreviewsBinding {

  public static final h_2.i_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.recyclerViewMirrorPreviews, 1);
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public MirrorPreviewsBindingImpl(f_2 bindingComponent, View root) {
    // Two slots: index 0 is the root layout and index 1 is the RecyclerView.
    this(bindingComponent, root, h_2.C(bindingComponent, root, 2,
        sIncludes, sViewsWithIds));
  }

  public MirrorPreviewsBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    I(root);
    z();
  }

  @Override
  public void m() {
    // There are no variables to apply, so only the flags are cleared.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean x() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void z() {
    synchronized (this) {
      // A single flag bit. Any non-zero value makes x() return true until m() clears it.
      dirtyFlags = 0x1L;
    }
    F();
  }

}
