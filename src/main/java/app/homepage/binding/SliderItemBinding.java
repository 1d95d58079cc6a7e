/*
 * Abstract data-binding base for five frame views and a FiveButtonUi item.
 * HorizontalAnimatedItemBindingImpl extends it, passing the frames in and implementing setItem to
 * store the item in mItem, mark it dirty and request a rebind. getItem returns that field.
 */
package app.homepage.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fivebutton.FiveButtonUi;

public abstract class SliderItemBinding extends androidx.databinding.ViewDataBinding {
    public SliderItemBinding(Object component, View root, int variableCount,
                                FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame,
                                FrameLayout fourthFrame, FrameLayout fifthFrame) {
        super(component, root, variableCount);
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.fifthFrame = fifthFrame;
    }

    // views
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final FrameLayout thirdFrame;
    // variables
    public FiveButtonUi mItem;
    @NonNull
    public final FrameLayout fourthFrame;
    @NonNull
    public final FrameLayout fifthFrame;


    /**
     * Implementations own the dirty-flag handling, so setting the item schedules a rebind rather
     * than writing views at once.
     */
    public abstract void setItem(@Nullable FiveButtonUi item);

    @Nullable
    public FiveButtonUi getItem() {
        return mItem;
    }
}
