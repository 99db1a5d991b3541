/*
 * Holds an activity's support action bar, menu inflater and title, and wraps the activity as a
 * Window.Callback for menu routing. initActionBar fills actionBar from the window's own bar only
 * when none was set before.
 */
package base;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;
import android.widget.Toolbar;

import androidx.appcompat.app.ActionBar;

import app.actionbar.CompatDelegate;

/**
 * Keeps an activity's support action bar, its menu inflater and its title.
 */
public final class ActivityDelegate extends CompatDelegate {

    public ActionBar actionBar;

    public MenuInflater menuInflater;

    public CharSequence title;

    public final WindowCallback windowCallback;

    public ActivityDelegate(
            final Activity host) {

        this.host = host;
        // An Activity is a Window.Callback, so the host itself receives the forwarded menu calls.
        windowCallback = new WindowCallback(host);
    }

    /**
     * Passes the window's menu calls on to the activity, and keeps the action bar's menu callback.
     */
    public static final class WindowCallback {

        public final Window.Callback callback;

        public Toolbar.OnMenuItemClickListener actionBarCallback;

        public WindowCallback(
                final Window.Callback callback) {

            this.callback = callback;
        }
    }

    /**
     * Uses the window's own action bar when the window has one and no action bar exists yet.
     */
    public final void initActionBar() {

        final Activity activity = (Activity) host;

        // An action bar that is already set, for example a ToolbarAppBar, is kept; a window
        // without FEATURE_ACTION_BAR leaves actionBar null.
        if (actionBar == null && activity.getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            actionBar = new DecorActionBar(activity.getActionBar());
        }
    }

    public final void invalidateOptionsMenu() {

        ((Activity) host).invalidateOptionsMenu();
    }
}
