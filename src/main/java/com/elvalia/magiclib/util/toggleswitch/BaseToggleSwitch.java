/*
 * BaseToggleSwitch builds one clickable toggle per label inside an inner horizontal container, so
 * a child's index there is its position. Clicks are only forwarded to the subclass's
 * onToggleClick. The subclass then uses resetToggles, checkToggle and dispatchToggleChecked to
 * repaint and notify. The listener is always told isChecked is true, and only when the subclass
 * dispatches.
 */
package com.elvalia.magiclib.util.toggleswitch;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of labelled toggles, each followed by a separator except the last; the subclass decides
 * which toggle is checked. A checked toggle is drawn light on dark, the others dark on light.
 */
public abstract class BaseToggleSwitch extends LinearLayout {

    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChanged(int position, boolean isChecked);
    }

    /**
     * Holds exactly one child per label, in label order. paint and resetToggles rely on child
     * index equalling position.
     */
    private final LinearLayout toggleSwitchesContainer;
    private final List<String> labels = new ArrayList<>();
    private OnToggleSwitchChangeListener onToggleSwitchChangeListener;

    public BaseToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        toggleSwitchesContainer = new LinearLayout(context);
        toggleSwitchesContainer.setOrientation(HORIZONTAL);
        addView(toggleSwitchesContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The labels are copied, then every toggle is rebuilt, so colours painted on earlier toggles
     * are not carried over.
     */
    public void setLabels(List<String> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
        setUpToggles();
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        onToggleSwitchChangeListener = listener;
    }

    public ViewGroup getToggleSwitchesContainer() {
        return toggleSwitchesContainer;
    }

    /** Builds one toggle per label, each holding its label and (but the last) a separator. */
    public void setUpToggles() {
        toggleSwitchesContainer.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            LinearLayout toggle = new LinearLayout(getContext());
            TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            label.setGravity(Gravity.CENTER);
            // Padding and the separator width are raw pixels, not density-scaled.
            label.setPadding(24, 12, 24, 12);
            toggle.addView(label);
            // The last toggle gets no separator, so two labels give one separator.
            if (i < labels.size() - 1) {
                View separator = new View(getContext());
                separator.setBackgroundColor(Color.GRAY);
                toggle.addView(separator, new LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // position is a per-iteration copy, so each toggle reports its own index rather than
            // the loop's final value.
            toggle.setOnClickListener(v -> onToggleClick(position));
            toggleSwitchesContainer.addView(toggle);
        }
    }

    public abstract boolean isToggleChecked(int position);

    public abstract void onToggleClick(int position);

    public void resetToggles() {
        // Every built toggle goes back to the unchecked colours; callers then check one.
        for (int i = 0; i < toggleSwitchesContainer.getChildCount(); i++) {
            paint(i, false);
        }
    }

    public void checkToggle(int position) {
        paint(position, true);
    }

    public void dispatchToggleChecked(int position) {
        if (onToggleSwitchChangeListener != null) {
            // Always reports true; unchecking is never dispatched.
            onToggleSwitchChangeListener.onToggleSwitchChanged(position, true);
        }
    }

    private void paint(int position, boolean checked) {
        View toggle = toggleSwitchesContainer.getChildAt(position);
        // An out-of-range position has no child and is ignored. Otherwise child 0 is the label
        // that setUpToggles added first.
        if (toggle == null) return;
        TextView label = (TextView) ((ViewGroup) toggle).getChildAt(0);
        label.setBackgroundColor(checked ? Color.DKGRAY : Color.WHITE);
        label.setTextColor(checked ? Color.WHITE : Color.DKGRAY);
    }
}
