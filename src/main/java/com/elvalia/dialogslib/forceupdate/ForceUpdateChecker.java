/*
 * Decides whether the app must be updated by comparing its version code with the remote value
 * "force_update_min_version"; an update is required only when the version is strictly lower, so
 * 119 against 120 gives true and 120 against 120 gives false.
 */
package com.elvalia.dialogslib.forceupdate;

import com.elvalia.remoteconfiglib.RemoteConfigFacade;

import config.AppVersionProvider;

public final class ForceUpdateChecker {

    public static final ForceUpdateChecker INSTANCE = new ForceUpdateChecker();

    private ForceUpdateChecker() {
    }

    public final boolean isUpdateRequired() {
        long forceUpdateMinVersion = RemoteConfigFacade.INSTANCE.getLong("force_update_min_version");
        long currentAppVersion = AppVersionProvider.getInstance().getVersionCode();
        return (currentAppVersion < forceUpdateMinVersion);
    }
}
