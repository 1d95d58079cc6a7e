/*
 * Re-exports three colour ids of magiclib's R class under this package, each with the same value.
 */
package res;

/**
 * Colour resources of the magic layouts.
 */
public final class Colors {
    public static final int magic_lib_color_white = magiclib.R.color.magic_lib_color_white;
    public static final int magic_lib_color_selected = magiclib.R.color.magic_lib_color_selected;
    public static final int magic_lib_color_title = magiclib.R.color.magic_lib_color_title;
}
