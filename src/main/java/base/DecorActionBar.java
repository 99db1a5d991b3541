/*
 * Adapts the framework action bar to the support ActionBar type, so titles go to the window
 * decor's bar.
 */
package base;

import android.app.ActionBar;

/**
 * The window decor's own action bar.
 */
public final class DecorActionBar extends androidx.appcompat.app.ActionBar {

    public final ActionBar actionBar;

    public DecorActionBar(
            final ActionBar actionBar) {

        this.actionBar = actionBar;
    }

    @Override
    public final void setTitle(
            final CharSequence title) {

        // The wrapped bar must be non-null, or this call throws.
        actionBar.setTitle(title);
    }

    @Override
    public final void onDestroy() {

        // nothing was hooked to the window's action bar
    }
}
