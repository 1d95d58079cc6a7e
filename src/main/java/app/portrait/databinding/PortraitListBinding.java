/*
 * Declares a portrait list binding holding one RecyclerView and a list model. A subclass
 * implements setListModel(), and getListModel() returns whatever was last stored.
 */
package app.portrait.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import portraitlist.PortraitListViewState;

public abstract class PortraitListBinding extends androidx.databinding.ViewDataBinding {

    public PortraitListViewState mListModel;

    public final RecyclerView portraitList;

    public abstract void setListModel(PortraitListViewState portraitListViewState);

    public PortraitListBinding(Object obj, View view, int fieldCount, RecyclerView recyclerView) {
        super(obj, view, fieldCount);
        this.portraitList = recyclerView;
    }

    public PortraitListViewState getListModel() {
        return this.mListModel;
    }
}
