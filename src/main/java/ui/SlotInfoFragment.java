/*
 * Lists every active subscription from the shared static SubscriptionManager as a labelled block,
 * with blank lines between blocks. A runtime failure while fetching or iterating ends the list
 * early. If nothing was appended, the fallback string is shown instead.
 */
package ui;

import android.telephony.SubscriptionInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import me.lornelor.simcardinfo.MainActivity;
import me.lornelor.simcardinfo.R;

import app.subscription.TelephonyHelper;

/**
 * Shows each active SIM slot's details, or string 2131755257 when none can be read.
 */
public class SlotInfoFragment extends Fragment {

    @SuppressWarnings("deprecation")
    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container) {

        final TextView view = (TextView) inflater.inflate(R.layout.fragment_slot_info, container, false);
        final StringBuilder text = new StringBuilder();

        // A failure stops the loop but keeps the blocks already appended. A null list throws on
        // iteration and lands in the catch as well.
        try {
            final List<SubscriptionInfo> subscriptions =
                    TelephonyHelper.getActiveSubscriptions(MainActivity.subscriptionManager);

            for (final SubscriptionInfo info : subscriptions) {
                // Slot indexes are zero-based, so index 0 prints as Slot 1.
                text.append("Slot ").append(info.getSimSlotIndex() + 1)
                        .append("\nCarrier: ").append(info.getCarrierName())
                        .append("\nNumber: ").append(info.getNumber())
                        .append("\nCountry: ").append(info.getCountryIso())
                        .append("\n\n");
            }
        } catch (final RuntimeException ignored) {
        }

        // trim drops the final blank-line separator, so a single slot yields text that ends at its
        // Country line.
        view.setText(text.length() == 0 ? getString(2131755257) : text.toString().trim());
        return view;
    }
}
