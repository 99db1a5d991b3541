package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.t_2;

import me.lornelor.simcardinfo.R;

/**
 * Shows the help text.
 */
public class HelpFragment extends t_2 {

    @Override
    public final View w(
            final LayoutInflater inflater,
            final ViewGroup container) {

        return inflater.inflate(R.layout.fragment_help, container, false);
    }
}
