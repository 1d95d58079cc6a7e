/*
 * Re-exports the ids of the sketch library's circular progress dialog layout and its sketch
 * layout.
 */
package app.library.ui;

import com.elvalia.lyrebirdlibrary.R;

/**
 * The sketch library's layouts.
 */
public final class Layouts {
    public static final int dialog_circular_progressbar = R.layout.dialog_circular_progressbar;
    public static final int sketch_layout = R.layout.sketch_layout;
}
