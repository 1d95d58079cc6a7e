/*
 * Re-exports the SketchLayout attribute array and two indices into it. The indices read bgColor
 * and selectedItemColor from the obtained attributes.
 */
package app.library.ui;

import com.elvalia.lyrebirdlibrary.R;

/**
 * The sketch library's styleable attributes.
 */
public final class Styleables {
    public static final int[] SketchLayout = R.styleable.SketchLayout;
    public static final int SketchLayout_bgColor = R.styleable.SketchLayout_bgColor;
    public static final int SketchLayout_selectedItemColor = R.styleable.SketchLayout_selectedItemColor;
}
