package com.elvalia.photolib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import com.elvalia.mirrorfree.R;

/**
 * The change log the legacy preferences screen shows when its version entry is tapped: a dialog
 * titled with the installed version, listing the bundled changes.
 */
public class ChangeLog {

    private final Context context;

    public ChangeLog(Context context) {
        this.context = context;
    }

    public AlertDialog getDialog() {
        String version;
        try {
            // Own package, so the lookup should succeed. If it fails, the title shows only the
            // change-log label.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        // The OK button has no listener; it only dismisses the dialog.
        return new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.changelog_title) + " " + version)
                .setMessage(R.string.changelog_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
