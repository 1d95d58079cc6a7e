/*
 * Builds a row of round colour swatches for a RecyclerView. glitchMode picks the data: the colors
 * strings normally, the glitchColorPairs otherwise, and getItemCount follows the same choice.
 * setSelectedPosition and setColorMode change state and redraw every row. A tap moves the
 * selection through setSelectedPosition and then reports either the colour string or the pair to
 * the listener.
 */
package app.library.ui;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.lyrebirdlibrary.CircularColorView;

/**
 * The sketch layout's colour row: plain colours (a gradient is written "#first-#second"), or in
 * glitch mode the pairs of glitch colours. A tap selects the item and tells the listener.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    public interface OnColorSelectedListener {
        void onColorSelected(String color);

        void onGlitchColorsSelected(int colorA, int colorB);
    }

    /**
     * Holds eleven entries; the last two contain a dash and bind as two-colour gradients.
     */
    public static final String[] colors = {
            "#ffffff", "#ff3b30", "#ff9500", "#ffcc00", "#4cd964", "#f961b4", "#5ac8fa", "#5856d6",
            "#000000", "#ff3b30-#5ac8fa", "#ffcc00-#f961b4"
    };

    public static final int[][] glitchColorPairs = {
            {0xFFFF0000, 0xFF00FFFF}, {0xFFFF00FF, 0xFF00FF00}, {0xFF0000FF, 0xFFFFFF00}
    };

    public final OnColorSelectedListener listener;
    public final int selectedColor;
    /**
     * Starts at 0, so the first swatch is marked until a tap. setColorMode leaves it unchanged, so
     * index 9 marks no swatch in glitch mode, which has three.
     */
    public int selectedPosition;
    public boolean glitchMode;
    public boolean glowMode;

    public ColorAdapter(OnColorSelectedListener listener, int selectedColor) {
        this.listener = listener;
        this.selectedColor = selectedColor;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setColorMode(boolean glitch, boolean glow) {
        glitchMode = glitch;
        glowMode = glow;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return glitchMode ? glitchColorPairs.length : colors.length;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CircularColorView view = new CircularColorView(parent.getContext());
        // Gives 40 dp in pixels, truncated; at density 2.75 this is 110.
        int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        CircularColorView view = (CircularColorView) holder.itemView;
        if (glitchMode) {
            view.setColor(glitchColorPairs[position][0]);
            view.setGlitchColor(glitchColorPairs[position][1]);
        } else if (colors[position].contains("-")) {
            // Splits "#ff3b30-#5ac8fa" into two colours and reads only the first two parts. The
            // listener still receives the whole string with its dash.
            String[] parts = colors[position].split("-");
            view.setRainbowColor(new int[]{Color.parseColor(parts[0]), Color.parseColor(parts[1])});
        } else {
            view.setColor(Color.parseColor(colors[position]));
        }
        view.setSelected(position == selectedPosition, selectedColor);
        view.setOnClickListener(v -> {
            // The position is read at tap time rather than taken from the bound position, because
            // rows can move after binding. NO_POSITION means the row no longer has a position, so
            // the tap is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            setSelectedPosition(adapterPosition);
            if (glitchMode) {
                listener.onGlitchColorsSelected(glitchColorPairs[adapterPosition][0],
                        glitchColorPairs[adapterPosition][1]);
            } else {
                listener.onColorSelected(colors[adapterPosition]);
            }
        });
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorViewHolder(CircularColorView itemView) {
            super(itemView);
        }
    }
}
