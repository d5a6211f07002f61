/*
 * Builds a plain alert dialog titled with the app name. Its message is the package's version name,
 * looked up through the package manager each time the dialog is created.
 */
package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/**
 * Builds the About dialog: the app's name and the version that the manifest gives.
 */
final class DialogFactory {
    static Dialog createDialog(final Activity activity) {
        // Stays empty when the package can't be found, so the dialog still opens, with a blank
        // message.
        String version = "";
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return new AlertDialog.Builder(activity)
            .setTitle(R.string.app_name)
            .setMessage(version)
            .setPositiveButton(android.R.string.ok, null)
            .create();
    }
}
