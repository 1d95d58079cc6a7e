/*
 * Shows the face camera's mask entries as square icons of iconSize pixels, one per list entry, and
 * reports taps to a StyleSelectedListener by adapter position. The adapter holds the caller's list
 * itself, so changes to that list show only after the caller notifies the adapter.
 */
package mask;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The face camera's mask strip: one square icon a mask; a mask whose frames are not ready is
 * dimmed; a tap tells the listener the entry's position.
 */
public class MaskGridAdapter extends RecyclerView.Adapter<MaskGridAdapter.Holder> {

    public interface StyleSelectedListener {
        void onStyleSelected(int index);
    }

    final List<EffectAndFilterItemView> items;
    final int iconSize;
    StyleSelectedListener listener;

    public MaskGridAdapter(List<EffectAndFilterItemView> items, int iconSize) {
        this.items = items;
        this.iconSize = iconSize;
    }

    public void setStyleSelectedListener(StyleSelectedListener listener) {
        this.listener = listener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(iconSize, iconSize));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Uses a tenth of the icon size on each side; a 120 px icon gets 12 px padding, which
        // leaves a 96 px image area.
        int padding = iconSize / 10;
        view.setPadding(padding, padding, padding, padding);
        final Holder holder = new Holder(view);
        view.setOnClickListener(v -> {
            // The position is read when the tap happens, not at bind time, so taps stay correct
            // after items move. NO_POSITION during a pending layout change, or a missing listener,
            // drops the tap.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && listener != null) listener.onStyleSelected(position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EffectAndFilterItemView item = items.get(position);
        ImageView view = (ImageView) holder.itemView;
        view.setImageResource(item.iconResId);
        // Entries whose frames are not yet downloaded are shown at 40% opacity.
        view.setAlpha(item.downloaded ? 1f : 0.4f);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
