/*
 * Wraps a Toolbar as the support ActionBar. Titles go to the toolbar, and the toolbar's menu
 * clicks are sent to the window callback as options-menu selections. onDestroy unhooks the click
 * listener.
 */
package base;

import android.view.Window;
import android.widget.Toolbar;

import androidx.appcompat.app.ActionBar;

/**
 * An action bar over a toolbar. Its menu clicks go to the activity.
 */
public final class ToolbarAppBar extends ActionBar {

    public final Toolbar toolbar;

    public final Toolbar.OnMenuItemClickListener menuCallback;

    public ToolbarAppBar(
            final Toolbar toolbar,
            final CharSequence title,
            final ActivityDelegate.WindowCallback windowCallback) {

        this.toolbar = toolbar;
        // FEATURE_OPTIONS_PANEL makes the activity treat the click as an options-menu item, so
        // onOptionsItemSelected handles it.
        menuCallback = item -> windowCallback.callback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        toolbar.setOnMenuItemClickListener(menuCallback);
        toolbar.setTitle(title);
    }

    @Override
    public final void setTitle(
            final CharSequence title) {

        toolbar.setTitle(title);
    }

    @Override
    public final void onDestroy() {

        // Clearing the listener drops the toolbar's reference to the callback and, through it, to
        // the activity.
        toolbar.setOnMenuItemClickListener(null);
    }
}
