/*
 * Reads the IMEI of one SIM slot and returns the same fallback string resource whenever it can't,
 * never null. From API 29 it returns the fallback without asking, on API 26 to 28 it calls
 * getImei, and below that it calls getDeviceId.
 */
package app.siminfo;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class SimSlotInfo {

    /**
     * The slot's IMEI below API 29. From API 29 apps can't read it, so string 2131755232 comes back,
     * as it does when the IMEI can't be read.
     */
    @SuppressWarnings("deprecation")
    public static String getImei(
            final Context context,
            final int slot) {

        // Looked up before any branch, so every fallback path returns one text.
        final String unreadable = context.getString(2131755232);

        if (Build.VERSION.SDK_INT >= 29) {
            return unreadable;
        }

        try {
            final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String imei = Build.VERSION.SDK_INT >= 26 ? manager.getImei(slot) : manager.getDeviceId(slot);
            return imei != null ? imei : unreadable;
        } catch (final RuntimeException e) {
            return unreadable;
        }
    }
}
