/*
 * Fragment that only inflates the help layout.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import me.lornelor.simcardinfo.R;

/**
 * Shows the help text.
 */
public class HelpFragment extends Fragment {

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container) {

        // attachToRoot is false because the container only supplies layout parameters; the
        // fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_help, container, false);
    }
}
