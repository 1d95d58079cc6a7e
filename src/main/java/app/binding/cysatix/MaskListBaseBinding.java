/*
 * Holds the mask list's RecyclerView and a MaskPresenter variable; the subclass's setPresenter
 * writes the presenter field.
 */
package app.binding.cysatix;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selection.MaskPresenter;

public abstract class MaskListBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public MaskPresenter presenter;


    public MaskListBaseBinding(Object obj, View view, int i, RecyclerView recyclerView1) {
        super(obj, view, i);
        this.recyclerView = recyclerView1;
    }

    public abstract void setPresenter(MaskPresenter maskPresenter);
}
