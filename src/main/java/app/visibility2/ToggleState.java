/*
 * Holds one mutable visibility flag, which can be read and written through the public field or the
 * accessors.
 */
package app.visibility2;

public class ToggleState {

    public boolean visible;

    public ToggleState(boolean visible) {
        this.visible = visible;
    }

    public final boolean getVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }
}
