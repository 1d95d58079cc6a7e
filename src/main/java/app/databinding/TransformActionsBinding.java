/*
 * Abstract binding that exposes four action rows of a transform layout as final LinearLayout
 * fields, set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TransformActionsBinding extends ViewDataBinding {
    public final LinearLayout layoutActionCrop;
    public final LinearLayout layoutActionFlip;
    public final LinearLayout layoutActionRotate;
    public final LinearLayout layoutActionTransform;

    /**
     * Arguments map in the order crop, flip, rotate, transform, which is not the ID slot order the
     * subclass uses.
     */
    public TransformActionsBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4) {
        super(obj, view, i);
        this.layoutActionCrop = linearLayout;
        this.layoutActionFlip = linearLayout2;
        this.layoutActionRotate = linearLayout3;
        this.layoutActionTransform = linearLayout4;
    }
}
