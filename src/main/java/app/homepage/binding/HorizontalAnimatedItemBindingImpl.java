/*
 * Data binding for a five-button layout: it maps seventeen views from the root, passes five frames
 * to SliderItemBinding and keeps twelve more, then fills them from a FiveButtonUi item. setItem
 * and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, reads every value from the item using the
 * root's Context, and writes backgrounds and texts through ImageBindingAdapter and
 * TextBindingAdapter plus one visibility. With a null item every drawable and text is set to null
 * and the visibility to 0.
 */
package app.homepage.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.homepagelib.BR;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import fivebutton.FiveButtonUi;

public class HorizontalAnimatedItemBindingImpl extends SliderItemBinding {

    /**
     * No included layouts and no id-only views, so mapBindings fills the array solely from views
     * that carry binding tags.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView14;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView15;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView16;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView9;

    public HorizontalAnimatedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, slots 0 through 16, all of which the next
        // constructor reads.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public HorizontalAnimatedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Which field each frame fills is decided by argument position, not by array index. For
        // example, the slot-13 view becomes firstFrame and the slot-1 view becomes thirdFrame.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[7]
        );
        // Clears the tags the layout used for mapping, now that each view is held in a field.
        this.firstFrame.setTag(null);
        this.secondFrame.setTag(null);
        this.thirdFrame.setTag(null);
        this.fourthFrame.setTag(null);
        this.fifthFrame.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView1.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Registers this binding on the root before invalidateAll() requests the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setItem during this pass sets bits that
        // survive to the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every getter in this pass uses the same item even if setItem
        // replaces mItem meanwhile.
        FiveButtonUi item = mItem;
        int itemAdsVisibility = 0;
        Drawable itemButtonFiveIcon = null;
        String itemButtonFourText = null;
        String itemButtonFiveText = null;
        String itemButtonThreeText = null;
        Drawable itemButtonTwoIcon = null;
        Drawable itemButtonTwoBackground = null;
        Drawable itemButtonOneBackground = null;
        Drawable itemButtonThreeIcon = null;
        Drawable itemButtonOneIcon = null;
        String itemButtonOneText = null;
        String itemButtonTwoText = null;
        Drawable itemButtonThreeBackground = null;
        Drawable itemButtonFourBackground = null;
        Drawable itemButtonFiveBackground = null;
        Drawable itemButtonFourIcon = null;

        // Bit 0x1 is set by setItem and bit 0x2 by invalidateAll(); either one forces a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item, the locals keep their defaults: null drawables and strings, and
            // visibility 0.
            if (item != null) {
                itemButtonOneIcon = item.getMainIcon(getRoot().getContext());
                itemButtonThreeText = item.getTwoText(getRoot().getContext());
                itemButtonFiveText = item.getFourText(getRoot().getContext());
                itemButtonFiveBackground = item.getFourDrawable(getRoot().getContext());
                itemButtonOneText = item.getMainText(getRoot().getContext());
                itemButtonFourIcon = item.getThreeIcon(getRoot().getContext());
                itemButtonFiveIcon = item.getFourIcon(getRoot().getContext());
                itemButtonFourBackground = item.getThreeDrawable(getRoot().getContext());
                itemButtonFourText = item.getThreeText(getRoot().getContext());
                itemButtonTwoBackground = item.getOneDrawable(getRoot().getContext());
                // The only value read without a Context. It ends up in mboundView14's
                // setVisibility.
                itemAdsVisibility = item.getFourAdVisibility();
                itemButtonThreeIcon = item.getTwoIcon(getRoot().getContext());
                itemButtonTwoText = item.getOneText(getRoot().getContext());
                itemButtonThreeBackground = item.getTwoDrawable(getRoot().getContext());
                itemButtonTwoIcon = item.getOneIcon(getRoot().getContext());
                itemButtonOneBackground = item.getMainDrawable(getRoot().getContext());
            }
        }
        // Same mask as the read step, so views are only written in a pass where values were just
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            // The local names do not match the getters. firstFrame gets getFourDrawable,
            // secondFrame getOneDrawable, thirdFrame getMainDrawable, fourthFrame getThreeDrawable
            // and fifthFrame getTwoDrawable.
            ImageBindingAdapter.setBackground(this.firstFrame, itemButtonFiveBackground);
            ImageBindingAdapter.setBackground(this.secondFrame, itemButtonTwoBackground);
            ImageBindingAdapter.setBackground(this.thirdFrame, itemButtonOneBackground);
            ImageBindingAdapter.setBackground(this.fourthFrame, itemButtonFourBackground);
            ImageBindingAdapter.setBackground(this.fifthFrame, itemButtonThreeBackground);
            ImageBindingAdapter.setBackground(this.mboundView1, itemButtonFourIcon);
            TextBindingAdapter.setText(this.mboundView12, itemButtonFourText);
            // Set directly on the view instead of through an adapter.
            this.mboundView14.setVisibility(itemAdsVisibility);
            ImageBindingAdapter.setBackground(this.mboundView15, itemButtonFiveIcon);
            TextBindingAdapter.setText(this.mboundView16, itemButtonFiveText);
            ImageBindingAdapter.setBackground(this.mboundView2, itemButtonOneIcon);
            TextBindingAdapter.setText(this.mboundView3, itemButtonOneText);
            ImageBindingAdapter.setBackground(this.mboundView5, itemButtonTwoIcon);
            TextBindingAdapter.setText(this.mboundView6, itemButtonTwoText);
            ImageBindingAdapter.setBackground(this.mboundView8, itemButtonThreeIcon);
            TextBindingAdapter.setText(this.mboundView9, itemButtonThreeText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including the all-ones start value, so a new binding reports pending
        // work until its first executeBindings.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, replacing the initial all-ones value and any 0x1 bit
                // with the single invalidate bit; executeBindings treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setItem(@Nullable FiveButtonUi Item) {
        // Stores the item before marking it dirty, so the pass started by requestRebind() reads the new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the item property are notified before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
