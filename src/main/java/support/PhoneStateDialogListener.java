/*
 * Click handler for a rationale dialog. Its positive button asks again for READ_PHONE_STATE and
 * READ_PHONE_NUMBERS together, with request code 1, through the held activity.
 */
package support;

import android.Manifest;
import android.content.DialogInterface;

import me.lornelor.simcardinfo.MainActivity;

import permission.PermissionCompat;

/**
 * The positive button of the first phone rationale asks both phone permissions again.
 */
public final class PhoneStateDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public PhoneStateDialogListener(
            final MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(
            final DialogInterface dialog,
            final int which) {

        // Any other button does nothing, so the permission stays refused.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            PermissionCompat.requestPermissions(activity, new String[] {
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_PHONE_NUMBERS
            }, 1);
        }
    }
}
