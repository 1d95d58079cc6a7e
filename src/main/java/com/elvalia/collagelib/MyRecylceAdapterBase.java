/*
 * Supplies a RecyclerView adapter whose hooks are empty defaults: it reports zero items, creates
 * no holders, binds nothing, and resetSelection does nothing, so subclasses supply the real
 * behaviour.
 */
package com.elvalia.collagelib;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

@SuppressWarnings("rawtypes") 
public class MyRecylceAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

	public void resetSelection() {
		
	}
	
	@Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
		return null;
	}

    @Override
    public void onBindViewHolder(final VH viewHolder, int i) {
	
    }

    @Override
    public int getItemCount() {


		return 0;
    }

}
