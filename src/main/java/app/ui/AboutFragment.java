/*
 * Inflates the about screen without attaching it to the container and writes the fixed text
 * "8.2.0" into one of its text views.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class AboutFragment extends Fragment {
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(2131427378, container, false);
      TextView textView = view.findViewById(2131231191);
      textView.setText("8.2.0");
      return view;
   }
}
