/*
 * Builds a padded TextView telling the user the SIM holds no contacts and inserts it into a given
 * ViewGroup. prepare must run before show, since show adds the message that prepare created.
 */
package app.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A message put over a screen's view: the SIM holds no contacts.
 */
public final class LoadingHelper {

    public final ViewGroup parent;

    public TextView message;

    public LoadingHelper(
            final ViewGroup parent) {

        this.parent = parent;
    }

    public static LoadingHelper forView(
            final View view) {

        // The view must be a ViewGroup; anything else throws ClassCastException.
        return new LoadingHelper((ViewGroup) view);
    }

    public final void prepare() {

        message = new TextView(parent.getContext());
        message.setText("No contacts found on the SIM card.");
        message.setPadding(48, 48, 48, 48);
    }

    public final void show() {

        // at the top, under the screen's own views
        parent.addView(message, 0);
    }
}
