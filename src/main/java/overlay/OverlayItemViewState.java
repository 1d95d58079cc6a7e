/*
 * Holds one mutable visible flag, set at construction and changed by setVisible, and nothing is
 * notified when it changes.
 */
package overlay;

public class OverlayItemViewState {
    public boolean visible;

    public OverlayItemViewState(boolean visible) {
        this.visible = visible;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean visibility) {
        this.visible = visibility;
    }
}
