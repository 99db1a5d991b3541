/*
 * A callback for a tap on a navigation item, given the tapped item's view.
 */
package navigation;

import android.view.View;

/**
 * Hears a tap on a navigation item; the item's id is its menu id.
 */
public interface ItemSelectionListener {

    boolean onNavigationItemSelected(
            final View item);
}
