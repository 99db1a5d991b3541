/*
 * Callbacks for a drawer's motion: slideOffset while it moves, then opened or closed with the
 * drawer's view.
 */
package app.drawer;

import android.view.View;

/**
 * Hears a drawer slide, open and close.
 */
public interface DrawerListener {

    void onDrawerSlide(
            final float slideOffset);

    void onDrawerOpened(
            final View drawerView);

    void onDrawerClosed(
            final View drawerView);
}
