/*
 * Shows the art styles as a RecyclerView list, one inflated neural_style_item per StyleModel, and
 * highlights a single selected position with the selected colour as its background. selectedIndex
 * is the state shared by onBindViewHolder and the click handler. ViewHolder is an inner class, so
 * it reads and writes that field directly. A tap moves the selection, asks the adapter to rebind
 * the old and the new row, and then reports the new position to the listener.
 */
package com.elvalia.neurallib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The row of art styles: each shows its picture and name; a tap selects it and tells the listener its position. */
public class NeuralAdapter extends RecyclerView.Adapter<NeuralAdapter.ViewHolder> {

    public interface NeuralIndexChangedListener {
        void onIndexChanged(int position);
    }

    private final NeuralActivity.StyleModel[] styles;
    private final NeuralIndexChangedListener listener;
    /**
     * The highlighted position. The constructor sets it and each tap changes it; a value outside 0
     * to length - 1 highlights no row.
     */
    private int selectedIndex;
    private final int selectedColor;

    public NeuralAdapter(NeuralActivity.StyleModel[] styles, NeuralIndexChangedListener listener, int selectedIndex,
                         int selectedColor) {
        this.styles = styles;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
        this.selectedColor = selectedColor;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.neural_style_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NeuralActivity.StyleModel style = styles[position];
        holder.image.setImageResource(style.getDrawable());
        holder.label.setText(style.getText());
        // Colour 0 is fully transparent, so a recycled view rebound at an unselected position
        // loses any highlight it had before.
        holder.itemView.setBackgroundColor(position == selectedIndex ? selectedColor : 0);
    }

    @Override
    public int getItemCount() {
        return styles.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;
        final TextView label;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.neural_style_image);
            label = itemView.findViewById(R.id.neural_style_label);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A holder whose item was removed or is not yet laid out reports NO_POSITION, and the
            // tap is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedIndex;
            selectedIndex = position;
            // Both rows must be rebound: moving from 2 to 5 clears row 2's background and colours
            // row 5. Tapping the row that is already selected notifies it twice and still calls
            // the listener.
            notifyItemChanged(previous);
            notifyItemChanged(position);
            listener.onIndexChanged(position);
        }
    }
}
