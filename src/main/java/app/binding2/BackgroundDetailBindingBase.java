/*
 * Holds the five child views of the background-detail layout as final public fields, so callers
 * can reach them without lookups. The subclass resolves the views from the scanned layout and
 * passes them to the single constructor, which only stores them. A view in the wrong slot fails at
 * the subclass's cast, not here.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurSelectionView;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorSelectionView;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientSelectionView;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.ImageTextureSelectionView;

public abstract class BackgroundDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final BlurSelectionView blurSelectionView;
    @NonNull
    public final ColorSelectionView colorSelectionView;
    @NonNull
    public final GradientSelectionView gradientSelectionView;
    @NonNull
    public final RecyclerView recyclerViewBackgrounds;
    @NonNull
    public final ImageTextureSelectionView textureSelectionView;

    /**
     * The parameter order here differs from the slot order in the id map (blur, color, gradient,
     * list, texture against slots 5, 2, 3, 1, 4). Callers must therefore match views by parameter
     * name, not by slot index.
     */
    public BackgroundDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BlurSelectionView blurSelectionView, ColorSelectionView colorSelectionView, GradientSelectionView gradientSelectionView, RecyclerView recyclerViewBackgrounds, ImageTextureSelectionView textureSelectionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurSelectionView = blurSelectionView;
        this.colorSelectionView = colorSelectionView;
        this.gradientSelectionView = gradientSelectionView;
        this.recyclerViewBackgrounds = recyclerViewBackgrounds;
        this.textureSelectionView = textureSelectionView;
    }
}
