/*
 * Draws a row of equal colour cells across the view's width, starting from the preset palette, and
 * turns touches into a selection. Touch down, move and up each map the x position to a cell. When
 * that cell's colour differs from the selection, it becomes selected, the view redraws and the
 * listener hears the new colour. The selection is held as a colour value, not an index, so every
 * cell with that colour shows the marker.
 */
package com.elvalia.linecolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal strip of colours, one equal cell each; a touch picks the colour under it and tells
 * the listener. The selected cell is marked with a bar under it.
 */
public class LineColorPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = ColorPalette.presetColors;
    /**
     * 0 is itself a colour int, fully transparent, so a palette containing 0 shows it as selected
     * from the start.
     */
    private int selectedColor = 0;
    private ColorSelectionListener listener;

    public LineColorPicker(Context context) {
        super(context);
    }

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * Does not call the listener; only touches do.
     */
    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setOnColorChangedListener(ColorSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors == null || colors.length == 0) return;
        // The width is kept as a float, so 300 px and 6 colours give 50 px cells.
        float cell = getWidth() / (float) colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), paint);
            if (colors[i] == selectedColor) {
                paint.setColor(0xff000000);
                // A black bar over the bottom fifth of the selected cell.
                canvas.drawRect(i * cell, getHeight() * 0.8f, (i + 1) * cell, getHeight(), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until the view is laid out, its width is 0 and x cannot map to a cell, so touches are
        // refused.
        if (colors == null || colors.length == 0 || getWidth() == 0) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // For example, x 130 on a 300 px view with 6 colours gives 130 / 300 * 6 = 2.6, which
            // is cell 2.
            int index = (int) (event.getX() / getWidth() * colors.length);
            // A drag past either edge gives x outside the view; for example x 300 gives 6, which
            // is clamped to 5.
            index = Math.max(0, Math.min(colors.length - 1, index));
            // A drag within one cell therefore fires the listener only once.
            if (colors[index] != selectedColor) {
                setSelectedColor(colors[index]);
                if (listener != null) listener.onColorSelected(selectedColor);
            }
        }
        // Consumes the whole gesture, so move and up keep arriving.
        return true;
    }
}
