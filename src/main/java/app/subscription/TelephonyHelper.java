/*
 * Wraps the SubscriptionManager call that lists the active SIM subscriptions.
 */
package app.subscription;

import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.List;

public final class TelephonyHelper {

    /**
     * The active SIM subscriptions, or null when there are none.
     */
    public static List<SubscriptionInfo> getActiveSubscriptions(
            final SubscriptionManager manager) {

        // Needs READ_PHONE_STATE; without it the platform throws SecurityException.
        return manager.getActiveSubscriptionInfoList();
    }
}
