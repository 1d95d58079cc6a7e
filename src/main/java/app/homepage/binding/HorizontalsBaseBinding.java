/*
 * Abstract data-binding base holding two frame views and a TwoButtonState item. Subclasses pass
 * the frames to the constructor and implement setItem. getItem returns whatever is in mItem, which
 * stays null until something stores an item there.
 */
package app.homepage.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.TwoButtonState;

public abstract class HorizontalsBaseBinding extends androidx.databinding.ViewDataBinding {
    public HorizontalsBaseBinding(Object component, View root, int variableCount,
                                     FrameLayout firstFrame, FrameLayout secondFrame) {
        super(component, root, variableCount);
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
    }

    // views
    @NonNull
    public final FrameLayout firstFrame;
    // variables
    public TwoButtonState mItem;
    @NonNull
    public final FrameLayout secondFrame;


    public abstract void setItem(@Nullable TwoButtonState item);

    @Nullable
    public TwoButtonState getItem() {
        return mItem;
    }
}
