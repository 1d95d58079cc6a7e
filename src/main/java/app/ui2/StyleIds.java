package app.ui2;

import com.elvalia.dialogslib.R;

/**
 * Styles of the dialogs module that its dialogs name.
 */
public final class StyleIds {
    /**
     * Takes its value from the dialogs module's R class, so a renamed style fails the build.
     */
    public static final int WideDialog = R.style.WideDialog;
}
