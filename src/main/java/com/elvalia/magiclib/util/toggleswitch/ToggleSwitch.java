/*
 * Toggle group that keeps a single checked position. Both clicks and direct calls go through
 * setCheckedTogglePosition, which resets the toggles, checks the new one, updates the separators,
 * stores the position and, if asked, dispatches the checked event. setUpToggles selects position 0
 * once the base class has built the toggles.
 */
package com.elvalia.magiclib.util.toggleswitch;

import android.content.Context;
import android.util.AttributeSet;

import separator.ToggleSwitchSeparatorHelper;

public class ToggleSwitch extends BaseToggleSwitch {
    /**
     * This is the only position isToggleChecked reports as checked. It reads 0 until a position is
     * set.
     */
    public int checkedPosition;

    public ToggleSwitch(Context context) {
        this(context, null);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUpToggles() {
        super.setUpToggles();
        setCheckedTogglePosition(0);
    }

    public int getCheckedTogglePosition() {
        return checkedPosition;
    }

    @Override
    public boolean isToggleChecked(int position) {
        return checkedPosition == position;
    }

    public void setCheckedTogglePosition(int position) {
        setCheckedTogglePosition(position, true);
    }

    public void setCheckedTogglePosition(int position, boolean animate) {
        resetToggles();

        checkToggle(position);
        setSeparatorVisibility(position);

        checkedPosition = position;

        // The animate flag only decides whether the checked event is dispatched; the state above
        // is updated either way.
        if (animate) {
            dispatchToggleChecked(position);
        }
    }

    @Override
    public void onToggleClick(int position) {
        setCheckedTogglePosition(position);
    }

    // Separators next to the checked toggle are handled differently from the rest.
    private void setSeparatorVisibility(int position) {
        for (int toggleIndex = 0; toggleIndex < getToggleSwitchesContainer().getChildCount() - 1; toggleIndex++) {
            ToggleSwitchSeparatorHelper separatorHelper = new ToggleSwitchSeparatorHelper(
                getToggleSwitchesContainer().getChildAt(toggleIndex));

            // The loop skips the last child. For checked position 2, the helpers for children 1
            // and 2 hide their separators and all the others show theirs.
            if (toggleIndex != position && toggleIndex != position - 1) {
                separatorHelper.showSeparator();
            } else {
                separatorHelper.hideSeparator();
            }
        }
    }
}
