/*
 * Abstract data-binding base that holds four frame views and one FourButtonResources item.
 * Subclasses pass the frames in through the constructor and implement setItem. In
 * StaticItemBindingImpl, the subclass shown, setItem stores the item in mItem, and getItem returns
 * that field.
 */
package app.homepage.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.buttons.FourButtonResources;

public abstract class BeforeAfterBinding extends androidx.databinding.ViewDataBinding {
    public BeforeAfterBinding(Object component, View root, int variableCount,
                                 FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame,
                                 FrameLayout fourthFrame) {
        super(component, root, variableCount);
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
    }

    // views
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    // variables
    public FourButtonResources mItem;
    @NonNull
    public final FrameLayout fourthFrame;
    @NonNull
    public final FrameLayout thirdFrame;


    /**
     * Abstract so that each subclass can set its own dirty bits and request a rebind when the item
     * changes.
     */
    public abstract void setItem(@Nullable FourButtonResources item);

    @Nullable
    public FourButtonResources getItem() {
        return mItem;
    }
}
