/*
 * Abstracts where a drawer toggle draws: NavigationIconAdapter writes to an activity's action bar,
 * and ToolbarDrawerDelegate writes to a toolbar's navigation icon.
 */
package app.actionbar;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Where a drawer toggle shows its icon and description.
 */
public interface DrawerToggleDelegate {

    Context getThemedContext();

    Drawable getUpIndicator();

    void setDescription(
            final int descriptionRes);

    boolean isNavigationVisible();

    void setActionBarUpIndicator(
            final Drawable upDrawable,
            final int descriptionRes);
}
