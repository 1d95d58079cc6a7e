/*
 * Exposes string resource ids of the pop art library as plain constants, one for each resource: an
 * error text and the four texts of the shared exit dialog, which are its title, subtitle and two
 * buttons.
 */
package ids;

import com.elvalia.popartlib.R;

/**
 * The pop art screen's strings.
 */
public final class StringIds {
    public static final int error = R.string.error;
    public static final int commonlib_exit_dialog_title = R.string.commonlib_exit_dialog_title;
    public static final int commonlib_exit_dialog_subtitle = R.string.commonlib_exit_dialog_subtitle;
    public static final int commonlib_exit_dialog_primary_btn = R.string.commonlib_exit_dialog_primary_btn;
    public static final int commonlib_exit_dialog_secondary_btn = R.string.commonlib_exit_dialog_secondary_btn;
}
