/*
 * Abstract binding for the editor's tab screen. It holds the crop and effect controller views, the
 * tab layout, and a mutable tabState that the subclass applies to the tab layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.elvalia.photoeditorlib.main.InitialViewState;
import com.elvalia.photoeditorlib.main.view.CropControllerView;
import com.elvalia.photoeditorlib.main.view.EffectControllerView;

public abstract class PhotoEditorTabBinding extends ViewDataBinding {
    public InitialViewState tabState;
    public final CropControllerView cropControllerView;
    public final EffectControllerView effectControllerView;
    public final TabLayout editorTabLayout;

    public abstract void setTabState(InitialViewState initialViewState);

    /**
     * Arguments arrive in the order crop controller, effect controller, then tab layout.
     */
    public PhotoEditorTabBinding(Object obj, View view, int i, CropControllerView cropControllerView2, EffectControllerView effectControllerView2, TabLayout tabLayout) {
        super(obj, view, i);
        this.cropControllerView = cropControllerView2;
        this.effectControllerView = effectControllerView2;
        this.editorTabLayout = tabLayout;
    }
}
