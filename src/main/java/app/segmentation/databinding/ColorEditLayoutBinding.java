/*
 * Holds the color-edit panel's six views as final fields, filled once by the constructor in the
 * positional order ColorEditBinding passes them.
 */
package app.segmentation.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class ColorEditLayoutBinding extends ViewDataBinding {

    public final Barrier barrier;
    public final AppCompatImageView imageView;
    public final AppCompatSeekBar firstSeekBar;
    public final AppCompatTextView firstLabel;
    public final AppCompatSeekBar secondSeekBar;
    public final AppCompatTextView secondLabel;

    /**
     * localFieldCount goes straight to ViewDataBinding. The two seek bars share a type, as do the
     * two labels, so swapped arguments still compile and only show up as the wrong bar or label
     * responding.
     */
    public ColorEditLayoutBinding(Object bindingComponent, View view, int localFieldCount, Barrier barrier, AppCompatImageView imageView, AppCompatSeekBar firstSeekBar, AppCompatSeekBar secondSeekBar, AppCompatTextView firstLabel, AppCompatTextView secondLabel) {
        super(bindingComponent, view, localFieldCount);
        this.barrier = barrier;
        this.imageView = imageView;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
