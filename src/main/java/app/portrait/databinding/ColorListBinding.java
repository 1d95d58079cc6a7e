/*
 * Holds the RecyclerView of a color list layout. A subclass passes the view in once it is located,
 * and it supplies the binding logic.
 */
package app.portrait.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ColorListBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView colorList;

    public ColorListBinding(Object obj, View view, int fieldCount, RecyclerView recyclerView) {
        super(obj, view, fieldCount);
        this.colorList = recyclerView;
    }
}
