/*
 * Gives callers typed, final access to the border-scale container, its seek bar and the text view
 * beside it. The constructor only stores the views it is given, in parameter order.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BorderScaleBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout layoutSeekBarBorder;
    @NonNull
    public final AppCompatSeekBar seekBarBorder;
    @NonNull
    public final AppCompatTextView textViewScaleBorder;

    /**
     * The local field count goes to the library unchanged. The subclass passes 0, so no observable
     * fields are tracked.
     */
    public BorderScaleBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout layoutSeekBarBorder, AppCompatSeekBar seekBarBorder, AppCompatTextView textViewScaleBorder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSeekBarBorder = layoutSeekBarBorder;
        this.seekBarBorder = seekBarBorder;
        this.textViewScaleBorder = textViewScaleBorder;
    }
}
