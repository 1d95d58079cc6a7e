package app.vector;

import android.graphics.Canvas;
import android.graphics.ColorFilter;

/**
 * A shape drawn into a box of the given size at (x, y). The statics are shared by every icon: the
 * border (outline) width and colour the collage sets, and a colour filter the paints take.
 */
public abstract class BaseIcon {
    /**
     * This is static, so a width set for one collage applies to every icon drawn afterwards.
     */
    public static float borderWidth = 0f;
    /**
     * -1 is the ARGB int with every bit set, which is opaque white.
     */
    public static int borderColor = -1;
    public static ColorFilter colorFilter = null;

    /** Set while drawStroke draws the outline only. */
    public boolean outlineOnly;

    public abstract void draw(Canvas canvas, float width, float height, float x, float y, boolean clip);

    /** Draws the shape's outline; a shape without one draws nothing. */
    public void drawStroke(Canvas canvas, float width, float height, float x, float y, boolean clip) {
    }
}
