/*
 * Holds fixed integer resource ids as static fields, for lookup by name in code.
 */
package com.elvalia.imagesharelib;

public final class ImageShareResourceIds {

    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int config_materialPreferenceIconSpaceReserved = 2131034114;
    public static final int enable_system_alarm_service_default = 2131034115;
    public static final int enable_system_foreground_service_default = 2131034116;
    public static final int enable_system_job_service_default = 2131034117;

    // If true, share lib home button is visible
    public static final int isImageShareLibHomeButtonVisible;

    public static final int mtrl_btn_textappearance_all_caps = 2131034122;
    public static final int workmanager_test_configuration = 2131034125;

    static {
        // Assigned in the static block rather than at the declaration, so the field is not a
        // compile-time constant and callers read its value at run time instead of inlining it.
        isImageShareLibHomeButtonVisible = 2131034118;
    }

}
