/*
 * Declares the abstract binding shared by color selection panels: colors and patterns mini tabs
 * with their labels and indicator dots, a RecyclerView of choices, an alpha seek bar with its
 * icon, and an opacity value text. The constructor stores each view in a final field and does
 * nothing else; subclasses map the slots and bind.
 */
package app.texteditor.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ColorSelectionBaseBinding extends ViewDataBinding {

    @NonNull
    public final View colorsDot;

    @NonNull
    public final View patternsDot;

    @NonNull
    public final AppCompatImageView alphaIcon;

    @NonNull
    public final LinearLayout colorsTab;

    @NonNull
    public final LinearLayout patternsTab;

    @NonNull
    public final RecyclerView colorSelectionList;

    @NonNull
    public final AppCompatSeekBar alphaSeekBar;

    @NonNull
    public final AppCompatTextView colorsLabel;

    @NonNull
    public final AppCompatTextView patternsLabel;

    @NonNull
    public final AppCompatTextView opacityValue;

    /**
     * Takes ten views in a fixed order that subclasses must match. FontColorControllerBinding
     * passes slots 4, 7, 9, 2, 5, 8, 1, 3, 6 and 10, so swapping two arguments of the same type
     * would still compile but bind the wrong view.
     */
    public ColorSelectionBaseBinding(Object _bindingComponent
            , View _root
            , int localFieldCount
            , View colorsDot, View patternsDot
            , AppCompatImageView alphaIcon, LinearLayout colorsTab, LinearLayout patternsTab
            , RecyclerView colorSelectionList
            , AppCompatSeekBar alphaSeekBar, AppCompatTextView colorsLabel, AppCompatTextView patternsLabel, AppCompatTextView opacityValue
    ) {
        super(_bindingComponent
                , _root
                , localFieldCount
        );
        this.colorsDot = colorsDot;
        this.patternsDot = patternsDot;
        this.alphaIcon = alphaIcon;
        this.colorsTab = colorsTab;
        this.patternsTab = patternsTab;
        this.colorSelectionList = colorSelectionList;
        this.alphaSeekBar = alphaSeekBar;
        this.colorsLabel = colorsLabel;
        this.patternsLabel = patternsLabel;
        this.opacityValue = opacityValue;
    }
}
