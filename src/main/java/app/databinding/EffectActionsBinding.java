/*
 * Abstract binding that holds the three action rows of an effects layout as final LinearLayout
 * fields, filled once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class EffectActionsBinding extends ViewDataBinding {
    public final LinearLayout layoutActionGlitch;
    public final LinearLayout layoutActionMirror;
    public final LinearLayout layoutActionMotion;

    /**
     * Arguments bind in the order glitch, mirror, motion, so a subclass must pass the rows in that
     * order.
     */
    public EffectActionsBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        super(obj, view, i);
        this.layoutActionGlitch = linearLayout;
        this.layoutActionMirror = linearLayout2;
        this.layoutActionMotion = linearLayout3;
    }
}
