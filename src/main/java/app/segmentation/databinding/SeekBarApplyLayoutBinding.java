/*
 * Holds the seek-bar panel's six views as final fields, filled once by the constructor from the
 * positions SeekBarApplyBinding passes.
 */
package app.segmentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarApplyLayoutBinding extends ViewDataBinding {

    public final LinearLayout controlsLayout;
    public final AppCompatImageView applyIcon;
    public final RelativeLayout rootLayout;
    public final AppCompatImageView cancelIcon;
    public final AppCompatSeekBar secondSeekBar;
    public final AppCompatSeekBar valueSeekBar;

    /**
     * As SeekBarApplyBinding calls it, rootLayout receives the cancel/apply holder (slot 3) and
     * controlsLayout the root view (slot 0). localFieldCount passes through to ViewDataBinding.
     */
    public SeekBarApplyLayoutBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout rootLayout, AppCompatImageView cancelIcon, AppCompatImageView applyIcon, AppCompatSeekBar valueSeekBar, LinearLayout controlsLayout, AppCompatSeekBar secondSeekBar) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.cancelIcon = cancelIcon;
        this.applyIcon = applyIcon;
        this.valueSeekBar = valueSeekBar;
        this.controlsLayout = controlsLayout;
        this.secondSeekBar = secondSeekBar;
    }
}
