/*
 * Declares the portrait selection screen binding. It holds a tab layout, a colour selection view
 * and an image portrait selection view, all passed in once, plus a tab model that a subclass sets
 * through setTabModel(). There is no getter here, so the model is read from the public mTabModel
 * field.
 */
package app.portrait.databinding;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.elvalia.portraitlib.PortraitSegmentationTabSelection;
import com.elvalia.portraitlib.view.portrait.selection.color.ColorSelectionView;
import com.elvalia.portraitlib.view.portrait.selection.portrait.ImagePortraitSelectionView;

public abstract class PortraitSelectionBinding extends androidx.databinding.ViewDataBinding {

    public final ColorSelectionView colorSelectionView;

    public final ImagePortraitSelectionView portraitSelectionView;

    public final TabLayout tabLayout;

    public PortraitSegmentationTabSelection mTabModel;

    /**
     * The parameters map one to one onto the three view fields, and the image selection view is
     * stored as portraitSelectionView.
     */
    public PortraitSelectionBinding(Object obj, View view, int fieldCount, ColorSelectionView colorSelectionView, ImagePortraitSelectionView imagePortraitSelectionView, TabLayout tabLayout) {
        super(obj, view, fieldCount);
        this.colorSelectionView = colorSelectionView;
        this.portraitSelectionView = imagePortraitSelectionView;
        this.tabLayout = tabLayout;
    }

    public abstract void setTabModel(PortraitSegmentationTabSelection portraitSegmentationTabSelection);
}
