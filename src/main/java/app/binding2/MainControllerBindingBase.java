/*
 * Declares the typed fields of the main bottom-controller layout and the view-state slot that the
 * binding reads. The constructor only stores the views. setViewModel() is abstract; the subclass
 * stores the state there and marks it dirty.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundTextureSelectionView;
import com.elvalia.imagefitlib.bottomcontroller.border.BorderScaleView;
import com.elvalia.imagefitlib.bottomcontroller.main.MainControllerViewState;

public abstract class MainControllerBindingBase extends ViewDataBinding {

    @NonNull
    public final BackgroundTextureSelectionView backgroundTextureSelectionView;
    @NonNull
    public final BorderScaleView borderScaleView;
    @NonNull
    public final LinearLayout layoutAspectRatio;
    @NonNull
    public final LinearLayout layoutBackground;
    /**
     * Writing this field directly sets no dirty bit and requests no rebind; setViewModel() does
     * both.
     */
    public MainControllerViewState viewModel;

    public MainControllerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BackgroundTextureSelectionView backgroundTextureSelectionView, BorderScaleView borderScaleView, LinearLayout layoutAspectRatio, LinearLayout layoutBackground, AspectRatioRecyclerView aspectRatioRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundTextureSelectionView = backgroundTextureSelectionView;
        this.borderScaleView = borderScaleView;
        this.layoutAspectRatio = layoutAspectRatio;
        this.layoutBackground = layoutBackground;
        this.aspectRatioRecyclerView = aspectRatioRecyclerView;
    }
    /**
     * Declared after the constructor but still final, and assigned there like the other views.
     */
    @NonNull
    public final AspectRatioRecyclerView aspectRatioRecyclerView;

    /**
     * The subclass stores the state, sets dirty bit 1 and requests a rebind.
     */
    public abstract void setViewModel(@Nullable MainControllerViewState mainControllerViewState);
}
