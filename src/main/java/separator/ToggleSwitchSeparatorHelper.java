package separator;

import android.view.View;
import android.view.ViewGroup;

/**
 * Shows or hides the separator a toggle of a ToggleSwitch holds after its label (its second child;
 * the last toggle has none).
 */
public class ToggleSwitchSeparatorHelper {
    private final View separator;

    public ToggleSwitchSeparatorHelper(View toggle) {
        // A toggle that is not a ViewGroup, or has only its label, gets no separator, and both
        // methods then do nothing.
        separator = toggle instanceof ViewGroup && ((ViewGroup) toggle).getChildCount() > 1
                ? ((ViewGroup) toggle).getChildAt(1) : null;
    }

    public void showSeparator() {
        if (separator != null) separator.setVisibility(View.VISIBLE);
    }

    public void hideSeparator() {
        // INVISIBLE keeps the separator's space, so hiding it does not shift the labels.
        if (separator != null) separator.setVisibility(View.INVISIBLE);
    }
}
