/*
 * Binds a ColorPickerItem to a row: the item's alpha goes to the root layout and its drawable
 * becomes the swatch background. setItem marks bit 0x1 and invalidateAll marks bit 0x2.
 * executeBindings clears both bits under the lock and applies the two values when either bit was
 * set.
 */
package app.drip.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ColorPickerItemBindingImpl extends ColorPickerItemBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView colorSwatch;

  public ColorPickerItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ColorPickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Slot 0 is the root layout and slot 1 the swatch. The id map is null, and both views have
    // their tags cleared.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.colorSwatch = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.colorSwatch.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are notified under BR.colorItem.
    notifyPropertyChanged(com.elvalia.imagedriplib.BR.colorItem);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float itemAlpha = 0f;
    com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerItem item = mItem;
    android.graphics.drawable.Drawable itemDrawable = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves alpha at 0f and the drawable null, so the row's alpha is set to 0 and
        // the adapter receives a null drawable.
        if (item != null) {
          // read item.getAlpha()
          itemAlpha = item.getAlpha();
          // read item.getDrawable()
          itemDrawable = item.getDrawable();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // View.setAlpha exists only from API level 11, hence the check; below that level the alpha
      // is not applied.
      if(getBuildSdkInt() >= 11) {
        this.rootLayout.setAlpha(itemAlpha);
      }
      adapters.ImageBindingAdapter.setBackground(this.colorSwatch, itemDrawable);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
    flag mapping end*/
}
