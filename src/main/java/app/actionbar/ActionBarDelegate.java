/*
 * Wraps a CompatDelegate's host activity in a NavigationIconAdapter of kind 8, so the drawer
 * toggle drives that activity's action bar.
 */
package app.actionbar;

import android.app.Activity;

import app.navigation.NavigationIconAdapter;

/**
 * A drawer toggle over the action bar of a delegate's host activity.
 */
public final class ActionBarDelegate extends NavigationIconAdapter {

    public ActionBarDelegate(
            final CompatDelegate delegate,
            final int kind) {

        // The host must be an Activity, or the cast throws ClassCastException.
        super((Activity) delegate.host, 8);
    }
}
