/*
 * Serves two roles on one target. As a DrawerToggleDelegate it treats target as an Activity and
 * sends icon and description changes to that activity's framework action bar, doing nothing when
 * the activity has none. As a ConsentInfoUpdateListener it treats target as MainActivity and, on
 * each consent status, loads ads, loads non-personalized ads or loads a consent form. The caller
 * must pass a target of the type the called method casts to.
 */
package app.navigation;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

import app.actionbar.DrawerToggleDelegate;
import app.ui.ConsentListener;
import app.ui.ConsentStatusMap;

import me.lornelor.simcardinfo.MainActivity;

/**
 * Kind 8: a drawer toggle over a plain activity's action bar. Kind 4: hears MainActivity's consent
 * status and loads ads, or the consent form while the status is unknown.
 */
public class NavigationIconAdapter implements DrawerToggleDelegate, ConsentInfoUpdateListener {

    public final Object target;

    public final int kind;

    public NavigationIconAdapter(
            final Object target,
            final int kind) {

        this.target = target;
        this.kind = kind;
    }

    /**
     * Read on every call rather than cached, so a bar the activity gains later is seen; null when
     * the window has no action bar.
     */
    public final ActionBar actionBar() {

        return ((Activity) target).getActionBar();
    }

    @Override
    public final Context getThemedContext() {

        final ActionBar actionBar = actionBar();
        // Falls back to the activity itself when there is no action bar, so callers always get a
        // context.
        return actionBar != null ? actionBar.getThemedContext() : (Activity) target;
    }

    @Override
    public final Drawable getUpIndicator() {

        // Reads homeAsUpIndicator from the themed context's theme; the drawable is null when that
        // theme sets none.
        final TypedArray attributes =
                getThemedContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        final Drawable indicator = attributes.getDrawable(0);
        // The TypedArray goes back to the pool once the drawable is out of it; it must not be read
        // after recycle.
        attributes.recycle();
        return indicator;
    }

    @Override
    public final void setDescription(
            final int descriptionRes) {

        final ActionBar actionBar = actionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(descriptionRes);
        }
    }

    @Override
    public final boolean isNavigationVisible() {

        final ActionBar actionBar = actionBar();
        // True only when the bar exists and DISPLAY_HOME_AS_UP is among its display options; the
        // mask drops every other flag.
        return actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Override
    public final void setActionBarUpIndicator(
            final Drawable upDrawable,
            final int descriptionRes) {

        final ActionBar actionBar = actionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(upDrawable);
            actionBar.setHomeActionContentDescription(descriptionRes);
        }
    }

    @Override
    public final void onConsentInfoUpdated(
            final ConsentStatus status) {

        final MainActivity activity = (MainActivity) target;

        // The switch indexes the status through ConsentStatusMap, so the case numbers are that
        // table's values, not enum ordinals; a status the table leaves at 0 reaches default and
        // nothing happens.
        switch (ConsentStatusMap.$SwitchMap$com$google$ads$consent$ConsentStatus[status.ordinal()]) {

            case 1:
                MainActivity.loadAds(activity);
                break;

            case 2:
                MainActivity.loadNonPersonalizedAds(activity);
                break;

            case 3:
                // The form is kept on the activity so it stays reachable after the load, which
                // finishes later, calls back into its listener.
                activity.consentForm = new ConsentForm(activity, new ConsentListener(activity));
                activity.consentForm.load();
                break;

            default:
                break;
        }
    }
}
