/*
 * Holds the blur-edit panel's views as final fields set once by the constructor. BlurEditBinding
 * calls it with views taken from its bindings array in this parameter order.
 */
package app.segmentation.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class BlurEditLayoutBinding extends ViewDataBinding {

    public final Barrier barrier;
    public final AppCompatImageView imageView;
    public final AppCompatSeekBar firstSeekBar;
    public final AppCompatTextView firstLabel;
    public final AppCompatSeekBar secondSeekBar;
    public final AppCompatTextView secondLabel;
    public final AppCompatSeekBar thirdSeekBar;
    public final AppCompatTextView thirdLabel;

    /**
     * Parameter order differs from field order, and barrier and imageView sit between the seek
     * bars, so a caller must match by position, not by name. localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public BlurEditLayoutBinding(Object bindingComponent, View view, int localFieldCount, AppCompatSeekBar firstSeekBar, AppCompatSeekBar secondSeekBar, Barrier barrier, AppCompatImageView imageView, AppCompatSeekBar thirdSeekBar, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel) {
        super(bindingComponent, view, localFieldCount);
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
        this.barrier = barrier;
        this.imageView = imageView;
        this.thirdSeekBar = thirdSeekBar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
