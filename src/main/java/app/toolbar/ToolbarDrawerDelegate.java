/*
 * Implements DrawerToggleDelegate over a Toolbar, sending the toggle's icon and description to the
 * toolbar's navigation button. Unlike the action bar version it has no missing-bar case, so every
 * call reaches the toolbar.
 */
package app.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

import app.actionbar.DrawerToggleDelegate;

/**
 * A drawer toggle shown as a toolbar's navigation icon.
 */
public final class ToolbarDrawerDelegate implements DrawerToggleDelegate {

    public final Toolbar toolbar;

    public ToolbarDrawerDelegate(
            final Toolbar toolbar) {

        this.toolbar = toolbar;
    }

    @Override
    public final Context getThemedContext() {

        return toolbar.getContext();
    }

    @Override
    public final Drawable getUpIndicator() {

        // Returns whatever icon the toolbar shows now, which is null before one is set.
        return toolbar.getNavigationIcon();
    }

    @Override
    public final void setDescription(
            final int descriptionRes) {

        toolbar.setNavigationContentDescription(descriptionRes);
    }

    /**
     * A toolbar's navigation icon is always shown.
     */
    @Override
    public final boolean isNavigationVisible() {

        return true;
    }

    @Override
    public final void setActionBarUpIndicator(
            final Drawable upDrawable,
            final int descriptionRes) {

        toolbar.setNavigationIcon(upDrawable);
        // The description goes through setDescription, so both paths set it the same way.
        setDescription(descriptionRes);
    }
}
