/*
 * Re-exports the sketch library's two slide animation ids as public constants.
 */
package app.library.ui;

import com.elvalia.lyrebirdlibrary.R;

/**
 * The sketch library's animations.
 */
public final class Anims {
    public static final int slide_in_left = R.anim.slide_in_left;
    public static final int slide_out_right = R.anim.slide_out_right;
}
