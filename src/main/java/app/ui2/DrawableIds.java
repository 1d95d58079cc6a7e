package app.ui2;

import com.elvalia.dialogslib.R;

/**
 * Drawables of the dialogs module that its dialogs name.
 */
public final class DrawableIds {
    public static final int dialogslib_notification_permission_icon = R.drawable.dialogslib_notification_permission_icon;
}
