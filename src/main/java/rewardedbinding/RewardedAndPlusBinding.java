/*
 * Binds the view_rewarded_and_plus layout: it maps the root and the bottom bar, exposes the bar as
 * a field and has nothing to update afterwards.
 */
package rewardedbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.rewardedandplusuilib.ui.bottom.RewardedAndPlusBottomView2;

/**
 * Binding of view_rewarded_and_plus: a frame holding the bottom bar; no variables.
 */
public class RewardedAndPlusBinding extends ViewDataBinding {
    @NonNull
    public final RewardedAndPlusBottomView2 rewardedAndPlusLayout;

    public RewardedAndPlusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: 0 is the root frame, 1 the bottom bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private RewardedAndPlusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rewardedAndPlusLayout = (RewardedAndPlusBottomView2) bindings[1];
        this.rewardedAndPlusLayout.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false because executeBindings has no work, so a rebind never leaves anything
        // pending.
        return false;
    }
}
