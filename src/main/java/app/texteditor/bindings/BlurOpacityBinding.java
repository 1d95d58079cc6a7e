/*
 * Base binding for a layout with two seek bars, one for blur and one for opacity, each paired with
 * a label and a value label. A subclass passes the views found in the inflated layout to the
 * constructor, which keeps them in final public fields so callers reach the views directly.
 */
package app.texteditor.bindings;

import android.view.View;

/**
 * The base binding class that supports data binding.
 */
public abstract class BlurOpacityBinding extends androidx.databinding.ViewDataBinding {

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields to track.
     */
    public BlurOpacityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatSeekBar blurSeekBar
        , androidx.appcompat.widget.AppCompatSeekBar opacitySeekBar
        , androidx.appcompat.widget.AppCompatTextView blurLabel
        , androidx.appcompat.widget.AppCompatTextView blurValueLabel
        , androidx.appcompat.widget.AppCompatTextView opacityLabel
        , androidx.appcompat.widget.AppCompatTextView opacityValueLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurSeekBar = blurSeekBar;
        this.opacitySeekBar = opacitySeekBar;
        this.blurLabel = blurLabel;
        this.blurValueLabel = blurValueLabel;
        this.opacityLabel = opacityLabel;
        this.opacityValueLabel = opacityValueLabel;
    }
    /**
     * Each reference is set once in the constructor and cannot be replaced afterwards.
     */
    public final androidx.appcompat.widget.AppCompatSeekBar blurSeekBar;
    public final androidx.appcompat.widget.AppCompatSeekBar opacitySeekBar;
    public final androidx.appcompat.widget.AppCompatTextView blurLabel;
    public final androidx.appcompat.widget.AppCompatTextView blurValueLabel;
    public final androidx.appcompat.widget.AppCompatTextView opacityLabel;
    public final androidx.appcompat.widget.AppCompatTextView opacityValueLabel;

}
