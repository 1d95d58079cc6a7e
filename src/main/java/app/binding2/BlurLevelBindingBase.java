/*
 * Exposes the blur-level layout's action bar, apply and cancel buttons and blur seek bar as final
 * fields, each set once by the constructor from views the subclass has already resolved.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class BlurLevelBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout actionBar;
    @NonNull
    public final AppCompatImageView applyButton;
    @NonNull
    public final AppCompatImageView cancelButton;
    @NonNull
    public final AppCompatSeekBar blurLevelSeekBar;

    /**
     * Takes apply before cancel. Both have the same type, so swapped arguments would compile and
     * silently swap the buttons.
     */
    public BlurLevelBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout actionBar, AppCompatImageView applyButton, AppCompatImageView cancelButton, AppCompatSeekBar blurLevelSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.blurLevelSeekBar = blurLevelSeekBar;
    }

}
