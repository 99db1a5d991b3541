/*
 * Builds one text block of SIM details from the shared static TelephonyManager. Every field is
 * read through read, so a missing manager, an unexpected state or a refused read becomes the
 * fallback string instead of an exception. The layout's root is a single TextView that gets all
 * lines at once.
 */
package ui;

import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Callable;

import me.lornelor.simcardinfo.MainActivity;
import me.lornelor.simcardinfo.R;

/**
 * Shows the SIM's details from MainActivity.telephonyManager. A value that can't be read shows
 * string 2131755257.
 */
public class SimInfoFragment extends Fragment {

    @SuppressWarnings("deprecation")
    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container) {

        final TextView view = (TextView) inflater.inflate(R.layout.fragment_sim_info, container, false);
        // Null until the phone permission is granted, as the tests show. Each lambda then throws a
        // NullPointerException, which read catches.
        final TelephonyManager manager = MainActivity.telephonyManager;
        // getSimState indexes this array directly. A state past its end, such as 42 in the tests,
        // throws inside the lambda and read falls back.
        final String[] states = getContext().getResources().getStringArray(R.array.sim_states);

        view.setText("SIM state: " + read(() -> states[manager.getSimState()])
                + "\nOperator: " + read(() -> manager.getSimOperatorName())
                + "\nOperator code: " + read(() -> manager.getSimOperator())
                + "\nCountry: " + read(() -> manager.getSimCountryIso())
                + "\nPhone number: " + read(() -> manager.getLine1Number())
                + "\nSerial: " + read(() -> manager.getSimSerialNumber())
                + "\nSubscriber ID: " + read(() -> manager.getSubscriberId()));
        return view;
    }

    /**
     * The value, or string 2131755257 when it is empty or can't be read.
     */
    public final String read(
            final Callable<String> reader) {

        try {
            final String value = reader.call();
            // Null and empty both fall back, so an empty operator name shows the fallback rather
            // than a blank after its label.
            return value == null || value.isEmpty() ? getString(2131755257) : value;
        } catch (final Exception e) {
            // Catching Exception covers unchecked failures such as SecurityException,
            // NullPointerException or an out-of-range index, as well as anything call declares.
            return getString(2131755257);
        }
    }
}
