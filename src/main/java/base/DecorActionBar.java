package base;

import android.app.ActionBar;

/**
 * The window decor's own action bar.
 */
public final class DecorActionBar extends android.support.v4.media.session.a_2 {

    public final ActionBar actionBar;

    public DecorActionBar(
            final ActionBar actionBar) {

        this.actionBar = actionBar;
    }

    @Override
    public final void P(
            final CharSequence title) {

        actionBar.setTitle(title);
    }

    @Override
    public final void B() {

        // nothing was hooked to the window's action bar
    }
}
