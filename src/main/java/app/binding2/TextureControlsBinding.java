/*
 * Holds the texture controls panel's apply and cancel buttons and the texture RecyclerView; it
 * declares no variables, so callers use it only to reach these views.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

// Generated base binding class

public abstract class TextureControlsBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView applyButton;
    public final AppCompatImageView cancelButton;
    public final RecyclerView texturesList;

    /**
     * Apply comes before cancel here; the subclass passes slot 2, then slot 1, to match.
     */
    public TextureControlsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView applyButton, AppCompatImageView cancelButton, RecyclerView texturesList) {
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.texturesList = texturesList;
    }
}
