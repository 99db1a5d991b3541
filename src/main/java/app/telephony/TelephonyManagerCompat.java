/*
 * Narrows a TelephonyManager to the default subscription, so later calls on it read that SIM.
 */
package app.telephony;

import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

public final class TelephonyManagerCompat {

    /**
     * The TelephonyManager of the default subscription (API 24 and up).
     */
    public static TelephonyManager forDefaultSubscription(
            final TelephonyManager manager) {

        // Both calls need API 24, so on older levels this method must not be reached.
        return manager.createForSubscriptionId(SubscriptionManager.getDefaultSubscriptionId());
    }
}
