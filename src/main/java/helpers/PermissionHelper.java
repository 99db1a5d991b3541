/*
 * Helpers around runtime permissions: a rationale dialog, a jump to the app's settings page after
 * a refusal, and a request that picks its request code from the permission. Requests go through
 * PermissionCompat, so the results reach the activity's onRequestPermissionsResult at any API
 * level.
 */
package helpers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import permission.PermissionCompat;

public final class PermissionHelper {

    /**
     * The positive and the negative button both go to the listener.
     */
    public static void showRationaleDialog(
            final Activity activity,
            final String message,
            final DialogInterface.OnClickListener listener,
            final String title,
            final String positiveText) {

        // The listener tells the buttons apart by its which argument, BUTTON_POSITIVE or
        // BUTTON_NEGATIVE; show both builds the dialog and displays it.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
    }

    /**
     * Opens the app's settings page, where the refused permission can be allowed.
     */
    public static void handleDeniedPermission(
            final Activity activity,
            final String permission) {

        // The package URI names this app, so the settings screen opens on its details page.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    /**
     * READ_CONTACTS is asked with request code 2, any other permission with 1.
     */
    public static void request(
            final Activity activity,
            final String permission) {

        // onRequestPermissionsResult can match code 2 to the contacts request and code 1 to every
        // other request.
        PermissionCompat.requestPermissions(activity, new String[] {permission},
                Manifest.permission.READ_CONTACTS.equals(permission) ? 2 : 1);
    }
}
