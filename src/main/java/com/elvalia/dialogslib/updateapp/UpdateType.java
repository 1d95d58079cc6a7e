/*
 * Lists three update kinds; all() returns them in declaration order, the same order as the
 * ordinals UpdateAppDialogConfig parcels.
 */
package com.elvalia.dialogslib.updateapp;

public enum UpdateType {
    INSTALL_NEW,
    FORCE_TO_UPDATE,
    NICE_TO_UPDATE;

    public static final UpdateType[] all() {
        return new UpdateType[] {
                INSTALL_NEW, FORCE_TO_UPDATE,
                NICE_TO_UPDATE
        };
    }
}
