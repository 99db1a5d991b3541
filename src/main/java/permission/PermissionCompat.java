/*
 * Runtime-permission calls that work on every API level. checkSelfPermission asks the context
 * directly for this process's pid and uid. Below API 23, requestPermissions fakes the platform's
 * answer by checking each permission and calling onRequestPermissionsResult itself.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Runtime permission calls that also run below API 23, where permissions are granted at install.
 */
public final class PermissionCompat {

    public static int checkSelfPermission(
            final Context context,
            final String permission) {

        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED and needs no API level
        // check.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static boolean shouldShowRationale(
            final Activity activity,
            final String permission) {

        // The level test comes first, so shouldShowRequestPermissionRationale is never called
        // below 23, where it doesn't exist; the answer there is false.
        return Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Below API 23 the results of the install-time grants are handed to the activity at once.
     */
    public static void requestPermissions(
            final Activity activity,
            final String[] permissions,
            final int requestCode) {

        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
            return;
        }

        final int[] results = new int[permissions.length];
        for (int index = 0; index < permissions.length; index++) {
            results[index] = checkSelfPermission(activity, permissions[index]);
        }
        // Called before this method returns, unlike the platform's later answer; for example, a
        // granted READ_CONTACTS gives results {PERMISSION_GRANTED}.
        activity.onRequestPermissionsResult(requestCode, permissions, results);
    }
}
