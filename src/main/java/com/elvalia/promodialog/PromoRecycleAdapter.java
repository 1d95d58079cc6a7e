package com.elvalia.promodialog;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvalia.imagesavelib.R;

import java.util.ArrayList;

public class PromoRecycleAdapter
        extends RecyclerView.Adapter<PromoRecycleAdapter.ViewHolder> {
    private static final String TAG = "RecycleAdapter";
    private ArrayList<PromoListItem> mDataset;
    /**
     * Starts at 0, so the first row shows as selected until a click changes it.
     */
    private int selectedItem = 0;

    public interface PromoRecyclerIndexChanged {
        public void onIndexChanged(int index);
    }

    PromoRecyclerIndexChanged promoRecyclerIndexChanged;

    public void setPromoRcListener(PromoRecyclerIndexChanged listener) {
        promoRecyclerIndexChanged = listener;
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder  {
        TextView title;
        TextView text;
        ImageView icon;
        ImageView image;

        public ViewHolder(View v) {
            super(v);
            title = (TextView)v.findViewById(R.id.promo_list_title);
            text = (TextView)v.findViewById(R.id.promo_list_text);
            icon = (ImageView)v.findViewById(R.id.promo_list_icon);
            image = (ImageView)v.findViewById(R.id.promo_list_image);

            v.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // getChildPosition gives the adapter position of the clicked row, so this
                    // relies on onAttachedToRecyclerView having stored the list before any click
                    // arrives.
                    int selectedIndex = recylceView.getChildPosition(v);
                    setSelectedItem(selectedIndex);
                }
            });

        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)

    public PromoRecycleAdapter(ArrayList<PromoListItem> myDataset) {
        mDataset = myDataset;
    }

    public PromoRecycleAdapter(ArrayList<PromoListItem> myDataset, PromoRecyclerIndexChanged listener) {
        mDataset = myDataset;
        promoRecyclerIndexChanged = listener;
    }

    public void setSelectedItem(int index) {
        // The previous index is refreshed before it is overwritten, so the old row drops its
        // selected state; the second call then highlights the new row.
        notifyItemChanged(selectedItem);
        selectedItem = index;
        notifyItemChanged(selectedItem);

        // The listener is optional and may be set after construction, so it is checked on every
        // change; it receives the index even when it equals the old one.
        if(promoRecyclerIndexChanged != null) {
            promoRecyclerIndexChanged.onIndexChanged(selectedItem);
        }
    }


    RecyclerView recylceView;
    @Override
    public void onAttachedToRecyclerView(RecyclerView recylceView){
        // Only the last list this adapter was attached to is kept, and click lookups go through
        // it.
        this.recylceView = recylceView;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // set the view's size, margins, paddings and layout parameters
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.promo_list_item, parent, false);

        // Each row is sized to the full display width in pixels, so a single item fills the screen
        // horizontally.
        if(v != null && v.getContext() != null) {
            WindowManager windowManager = (WindowManager) v.getContext().getSystemService(Context.WINDOW_SERVICE);
            int width = windowManager.getDefaultDisplay().getWidth();

            v.setLayoutParams(new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT));
        }


        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        PromoListItem item = mDataset.get(position);

        holder.title.setText(item.title);
        holder.text.setText(item.text);

        holder.icon.setImageResource(item.iconResId);
        holder.image.setImageResource(item.imageResId);

        // Selection is reapplied on every bind because recycled views keep the state of the row
        // they showed before.
        holder.itemView.setSelected(selectedItem == position);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
