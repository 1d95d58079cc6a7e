/*
 * Adds an int form of the inherited flag: 0 when visible, 4 otherwise.
 */
package app.visibility2;

public final class VisibilityToggle extends ToggleState {

    public VisibilityToggle(boolean visible) {
        super(visible);
    }

    public final int getVisibility() {
        return getVisible() ? 0 : 4;
    }
}
