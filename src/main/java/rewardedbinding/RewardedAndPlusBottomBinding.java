/*
 * Pushes a RewardedAndPlusViewState into the rewarded holder's visibility and the pro count text.
 * Setting the state or calling invalidateAll marks a dirty bit and requests a rebind;
 * executeBindings then takes and clears the bits under the lock and, if any bit is set and a state
 * exists, applies it.
 */
package rewardedbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusViewState;

/**
 * Binding of view_rewarded_and_plus_bottom_2: the rewarded holder (shown while an ad may unlock the module) and the
 * pro holder with its item count, bound to one RewardedAndPlusViewState.
 */
public class RewardedAndPlusBottomBinding extends ViewDataBinding {
    @NonNull
    public final View rapbv2Rewarded;
    @NonNull
    public final View rapbv2Pro;
    @NonNull
    public final TextView rapbv2ProCount;
    @Nullable
    protected RewardedAndPlusViewState mRewardedAndPlusState;
    private long mDirtyFlags = 0;

    public RewardedAndPlusBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the rewarded holder, 2 the pro holder, 3 the count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private RewardedAndPlusBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rapbv2Rewarded = (View) bindings[1];
        this.rapbv2Rewarded.setTag(null);
        this.rapbv2Pro = (View) bindings[2];
        this.rapbv2Pro.setTag(null);
        this.rapbv2ProCount = (TextView) bindings[3];
        this.rapbv2ProCount.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs before any state is set, so the first executeBindings finds a null state and
        // changes no view.
        invalidateAll();
    }

    public void setRewardedAndPlusState(@Nullable RewardedAndPlusViewState state) {
        this.mRewardedAndPlusState = state;
        synchronized (this) {
            // Bit 0x1 marks a new state; bit 0x2 comes from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public RewardedAndPlusViewState getRewardedAndPlusState() {
        return mRewardedAndPlusState;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardedAndPlusViewState state = mRewardedAndPlusState;
        // Mask 0x3 covers both bits; a null state skips the updates even though the flags were
        // already cleared, so the views keep their previous values.
        if ((dirtyFlags & 0x3L) != 0 && state != null) {
            rapbv2Rewarded.setVisibility(state.getAdVisibility());
            rapbv2ProCount.setText(state.getProItemCountText(getRoot().getContext()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2 instead of adding to them; executeBindings treats either
            // bit the same, so a pending state is still applied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
