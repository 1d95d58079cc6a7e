/*
 * Re-exports nine R.layout ids of the dialogs module under one class and keeps each resource name.
 */
package app.ui2;

import com.elvalia.dialogslib.R;

/**
 * Layout resources of the dialogs module that its mapper and dialogs name.
 */
public final class DialogsLayoutIds {
    public static final int dialog_picker_options = R.layout.dialog_picker_options;
    public static final int dialog_rewarded_result = R.layout.dialog_rewarded_result;
    public static final int dialogslib_action_bottom_sheet = R.layout.dialogslib_action_bottom_sheet;
    /**
     * Four layouts carry cross_promo in their names: two screens and two items.
     */
    public static final int dialogslib_cross_promo = R.layout.dialogslib_cross_promo;
    public static final int dialogslib_cross_promo_preview = R.layout.dialogslib_cross_promo_preview;
    public static final int dialogslib_item_cross_promo_preview_ss = R.layout.dialogslib_item_cross_promo_preview_ss;
    public static final int dialogslib_item_cross_promo_ss = R.layout.dialogslib_item_cross_promo_ss;
    public static final int dialogslib_notification_permission = R.layout.dialogslib_notification_permission;
    public static final int dialogslib_play_detect = R.layout.dialogslib_play_detect;
}
