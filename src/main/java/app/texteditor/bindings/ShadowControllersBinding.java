/*
 * Base binding for a shadow editing layout with a TabLayout and three controller views: adjust,
 * position and colour selection. The subclass passes each view to the constructor, which keeps
 * them in final public fields for direct access.
 */
package app.texteditor.bindings;

import android.view.View;

/**
 * The base binding class that supports data binding.
 */
public abstract class ShadowControllersBinding extends androidx.databinding.ViewDataBinding {

    /**
     * _localFieldCount goes to ViewDataBinding; the four views are stored once and never replaced.
     */
    public ShadowControllersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elvalia.texteditorlib.ui.view.shadow.adjust.ShadowAdjustControllerView adjustController
        , com.elvalia.texteditorlib.ui.view.shadow.color.ShadowColorSelectionView colorSelectionView
        , com.elvalia.texteditorlib.ui.view.shadow.position.ShadowPositionControllerView positionController
        , com.google.android.material.tabs.TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adjustController = adjustController;
        this.colorSelectionView = colorSelectionView;
        this.positionController = positionController;
        this.tabLayout = tabLayout;
    }
    public final com.elvalia.texteditorlib.ui.view.shadow.adjust.ShadowAdjustControllerView adjustController;
    public final com.elvalia.texteditorlib.ui.view.shadow.color.ShadowColorSelectionView colorSelectionView;
    public final com.elvalia.texteditorlib.ui.view.shadow.position.ShadowPositionControllerView positionController;
    public final com.google.android.material.tabs.TabLayout tabLayout;

}
