package app.library.ui;

import com.elvalia.lyrebirdlibrary.R;

/**
 * The sketch library's styles.
 */
public final class Styles {
    /**
     * Same value as the library's R.style field; a renamed style breaks compilation here.
     */
    public static final int alertDialogTheme = R.style.alertDialogTheme;
}
