/*
 * Answers slot-count questions from the static MainActivity.telephonyManager. While that is null,
 * phoneCount is 0 and both checks are false.
 */
package app.sim;

import me.lornelor.simcardinfo.MainActivity;

/**
 * Counts the device's SIM slots through MainActivity.telephonyManager.
 */
public final class SimInfoUtils {

    /**
     * Whether a second slot exists.
     */
    public static boolean hasDefaultSimCard() {

        // For example, a phone count of 2 makes this true and hasSimCard false.
        return phoneCount() > 1;
    }

    /**
     * Whether a third slot exists.
     */
    public static boolean hasSimCard() {

        return phoneCount() > 2;
    }

    @SuppressWarnings("deprecation")
    public static int phoneCount() {

        return MainActivity.telephonyManager == null ? 0 : MainActivity.telephonyManager.getPhoneCount();
    }
}
