/*
 * Wraps one mutable boolean flag, set at construction and then read or replaced through accessors.
 */
package app.visibility;

public class ToggleState {

    public boolean visible;

    public ToggleState(boolean visible) {
        this.visible = visible;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final void setVisible(boolean value) {
        this.visible = value;
    }

}
