/*
 * Callback that is handed a single int color when one is selected.
 */
package com.elvalia.linecolorpicker;

public interface ColorSelectionListener {
    void onColorSelected(int color);
}
