/*
 * Main screen that hosts a navigation drawer and shows one fragment at a time in a content
 * container. On create it installs the toolbar as the action bar and syncs the drawer toggle. It
 * then either requests READ_PHONE_STATE and READ_PHONE_NUMBERS or, if READ_PHONE_STATE is already
 * granted, starts the consent request, fills the static telephony managers and shows the restored
 * or default screen. onRequestPermissionsResult repeats that setup after a grant, or picks a
 * dialog, a toast or PermissionHelper after a refusal. currentItemId records the shown screen, is
 * saved under "cf" and is read back on the next create.
 */
package me.lornelor.simcardinfo;

import app.navigation.NavigationIconAdapter;

import ads.AdLoadRequest;
import ads.AdViewBase;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.ActionBarProvider;
import base.ActivityDelegate;
import base.DecorActionBar;
import base.DelegateContextListener;
import base.DelegateStateProvider;
import base.DialogParams;
import base.ToolbarAppBar;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.android.material.navigation.NavigationView;
import com.mediatek.compatibility.gemini.GeminiSupport;

import core.RequestBuilder;

import dialog.DialogBuilder;

import helpers.PermissionHelper;

import java.util.HashMap;

import navigation.ItemSelectionListener;

import permission.PermissionCompat;

import support.PhoneStateDialogListener;

import app.ui.AboutFragment;
import app.ui.ContactsFragment;
import app.ui.DeviceInfoFragment;
import app.ui.DialogButtonListener;
import app.ui.DrawerToggleListener;
import ui.HelpFragment;
import app.ui.PermissionDialogListener;
import ui.SimInfoFragment;
import ui.SlotInfoFragment;

import util.MapUtils;

public class MainActivity
        extends ActionBarProvider
        implements ItemSelectionListener
        {

    /**
     * Menu item id of the screen last passed to replaceFragment; it is 0 until a screen is shown
     * and survives recreation under "cf".
     */
    public int currentItemId;
    /**
     * Item id picked in the drawer; onNavigationItemSelected sets it before closing the drawers.
     */
    public int pendingItemId;

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    /**
     * Static, so it outlives this activity instance; once the first rationale dialog has been
     * shown it stays true, and later refusals get the second dialog variant.
     */
    public static boolean permissionDenied;
    /**
     * Both managers are static and are filled only on the paths where READ_PHONE_STATE is granted;
     * if a lookup throws, the field keeps its earlier value, which is null if it was never set.
     */
    public static TelephonyManager telephonyManager;
    public static SubscriptionManager subscriptionManager;

    public ConsentForm consentForm;

    /**
     * Registers the delegate's saved-state provider under "androidx:appcompat", the key
     * AppCompatActivity itself uses, and a listener that runs once a context is available.
     */
    public MainActivity() {

        stateHolder.registry.registerProvider("androidx:appcompat", new DelegateStateProvider(this));

        addOnContextAvailableListener(new DelegateContextListener(this));
    }

    /**
     * Loads a plain ad request into the view with id 2131230788; the content view must already be
     * set, or findViewById returns null and the loadAd call fails.
     */
    public static void loadAds(
            final MainActivity activity) {

        final AdViewBase adView = activity.findViewById(2131230788);

        final RequestBuilder adRequest = new RequestBuilder(15);

        adView.loadAd(new AdLoadRequest(adRequest));
    }

    /**
     * Same as loadAds, except the request carries an extras Bundle with "npa" set to "1", the
     * Google Mobile Ads flag for non-personalized ads.
     */
    public static void loadNonPersonalizedAds(
            final MainActivity activity) {

        final AdViewBase adView = activity.findViewById(2131230788);

        final RequestBuilder adRequest = new RequestBuilder(15);

        final Bundle extras = new Bundle();
        extras.putString("npa", "1");

        adRequest.addExtras(extras);

        adView.loadAd(new AdLoadRequest(adRequest));
    }

    /**
     * Maps a drawer item id to a new fragment and its title string, then hands both to
     * replaceFragment. An unknown id, including 0 when nothing was saved, reaches the default case
     * and returns without any change. Two screens force commitFlag to false, so
     * showFragmentForMenuItem(2131231036, true) still commits the AboutFragment with the regular
     * commit.
     */
    public final void showFragmentForMenuItem(
            final int menuItemId, final boolean commitNow) {

        String title;
        Fragment fragment;
        boolean commitFlag = commitNow;

        switch (menuItemId) {

            case 2131231036:

                fragment = new AboutFragment();
                title = getString(2131755228);
                // this screen always uses the regular commit
                commitFlag = false;

                break;

            case 2131231037:

                fragment = new ContactsFragment();
                title = getString(2131755238);

                break;

            case 2131231038:

                fragment = new DeviceInfoFragment();
                title = getString(2131755242);

                break;

            case 2131231039:

                fragment = new SimInfoFragment();
                title = getString(2131755248);

                break;

            case 2131231040:

                fragment = new HelpFragment();
                title = getString(2131755255);

                break;

            case 2131231042:

                fragment = new SlotInfoFragment();
                title = getString(2131755265);
                // this screen always uses the regular commit
                commitFlag = false;

                break;

            default:
                return;
        }

        replaceFragment(fragment, menuItemId, title, commitFlag);
    }

    /**
     * Marks the item as current and checks it in the drawer, then builds a transaction by hand
     * that puts the fragment into the container with id 2131230844. Op code 2 is the replace
     * operation of androidx fragment transactions, so the screen already in that container is
     * removed.
     */
    public final void replaceFragment(
            final Fragment fragment, final int menuItemId, final String title, final boolean commitNow) {

        // currentItemId is set before the commit, so onSaveInstanceState records the new screen
        // even while the transaction is still pending.
        currentItemId = menuItemId;
        navigationView.setCheckedItem(menuItemId);

        final FragmentManager fragmentManager = fragments.host.fragmentManager;

        final BackStackRecord fragmentTransaction =
                new BackStackRecord(fragmentManager);

        fragmentTransaction.doAddOp(
                2131230844,
                fragment,
                null,
                2);

        // A transaction already being added to the back stack can't be committed now, so it is
        // rejected with IllegalStateException.
        if (commitNow) {
            if (fragmentTransaction.addToBackStack) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            // Runs the transaction synchronously, as commitNowAllowingStateLoss does, so it works
            // even after state was saved; the else branch is the regular commit, which is queued
            // and throws if state was already saved.
            fragmentTransaction.manager.execSingleAction(fragmentTransaction, true);
        } else {
            fragmentTransaction.commitInternal(false);
        }

        // The title is applied only when an action bar exists; onCreate creates the toolbar one
        // only if the toolbar view was found.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * The picked screen is shown once the drawer has closed, by DrawerToggleListener.
     */
    @Override
    public final boolean onNavigationItemSelected(
            final View item) {

        // currentItemId is left alone here and changes only when replaceFragment runs; returning
        // true reports the pick as handled.
        pendingItemId = item.getId();
        drawerLayout.closeDrawers();

        return true;
    }

    @Override
    public final void onBackPressed() {

        // Back first closes an open start drawer; only when that drawer is closed or absent does
        // the normal back handling run.
        final View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);

        if (drawer != null ? DrawerLayout.isDrawerOpen(drawer) : false) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(
            final Bundle savedInstanceState) {

        // The theme is set before super.onCreate so the delegate and the inflated views are
        // created with it.
        setTheme(2131820555);

        super.onCreate(savedInstanceState);

        setContentView(2131427356);

        final Toolbar toolbar = findViewById(2131231274);

        // install the toolbar as the support action bar
        final ActivityDelegate delegate = (ActivityDelegate) getDelegate();

        // Only an Activity host gets a toolbar action bar; the steps mirror AppCompat's
        // setSupportActionBar: destroy the old action bar, clear the menu inflater, then wrap the
        // toolbar.
        if (delegate.host instanceof Activity) {

            delegate.initActionBar();

            final ActionBar actionBar = delegate.actionBar;

            // A window-decor action bar cannot be swapped for a toolbar, so the theme must turn it
            // off or creation fails here.
            if (actionBar instanceof DecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }

            delegate.menuInflater = null;

            if (actionBar != null) {
                actionBar.onDestroy();
            }

            delegate.actionBar = null;

            if (toolbar != null) {
                final Object host = delegate.host;
                // The wrapper gets the host's title and the delegate's window callback, and that
                // callback is then pointed at the wrapper's menu callback so menu events reach the
                // toolbar.
                final ToolbarAppBar toolbarActionBar = new ToolbarAppBar(
                        toolbar,
                        host instanceof Activity ? ((Activity) host).getTitle() : delegate.title,
                        delegate.windowCallback);
                delegate.actionBar = toolbarActionBar;
                delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.actionBarCallback = null;
            }

            // Invalidating the options menu makes the new action bar rebuild its menu.
            delegate.invalidateOptionsMenu();
        }

        drawerLayout = findViewById(2131230878);
        final DrawerToggleListener drawerToggle =
                new DrawerToggleListener(this, this, drawerLayout, toolbar);

        drawerLayout.addDrawerListener(drawerToggle);

        // sync the toggle with the current state of the start drawer
        final DrawerLayout toggleLayout = drawerToggle.drawerLayout;

        final View startDrawer = toggleLayout.findDrawerWithGravity(Gravity.START);
        // Progress is 1.0 when the start drawer is already open and 0.0 otherwise, and the
        // description below is closeRes when it is open and openRes when it is closed.
        drawerToggle.setProgress(
                (startDrawer != null ? DrawerLayout.isDrawerOpen(startDrawer) : false) ? 1.0F : 0.0F);

        final View currentDrawer = toggleLayout.findDrawerWithGravity(Gravity.START);
        final int description =
                (currentDrawer != null ? DrawerLayout.isDrawerOpen(currentDrawer) : false)
                        ? drawerToggle.closeRes
                        : drawerToggle.openRes;

        // The warning is logged only while the navigation icon is hidden and opened is still
        // false; setting opened afterwards keeps this toggle from logging it again.
        if (!drawerToggle.opened && !drawerToggle.toggle.isNavigationVisible()) {

            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon"
                    + " is not visible. You may need to call "
                    + "actionbar.setDisplayHomeAsUpEnabled(true);");

            drawerToggle.opened = true;
        }

        drawerToggle.toggle.setActionBarUpIndicator(
                drawerToggle.drawable, description);

        // The value is read only when present, so on a fresh start currentItemId stays 0.
        if (savedInstanceState != null && savedInstanceState.getSerializable("cf") != null) {
            currentItemId = (Integer) savedInstanceState.getSerializable("cf");
        }

        navigationView = findViewById(2131231041);

        // Drawer picks arrive in onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        final String appId = "pub-0000000000000000";

        // Without READ_PHONE_STATE no screen is shown here: both phone permissions are requested
        // with code 1, and the rest of the setup waits for onRequestPermissionsResult.
        if (PermissionCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            final String[] strings =
                    new String[] {
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_PHONE_NUMBERS
                    };
            if (PermissionCompat.shouldShowRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                PermissionCompat.requestPermissions(this, strings, 1);
            } else {
                PermissionCompat.requestPermissions(this, strings, 1);
            }
        } else {

            PermissionCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS);

            // The consent update is requested for appId, with a NavigationIconAdapter on this
            // activity as its listener.
            ConsentInformation.getInstance(this).requestConsentInfoUpdate(
                    new String[] {appId}, new NavigationIconAdapter(this, 4));

            // A RuntimeException from the service lookup is swallowed so the screen still opens;
            // telephonyManager then keeps its earlier value.
            try {
                telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(TELEPHONY_SERVICE);
            } catch (final RuntimeException ignored) {
            }

            // SubscriptionManager exists from API 22, so on older devices subscriptionManager is
            // left untouched.
            if (Build.VERSION.SDK_INT >= 22) {
                try {
                    subscriptionManager = SubscriptionManager.from(getApplicationContext());
                } catch (final RuntimeException ignored) {
                }
            }

            boolean isGemini;

            // A RuntimeException from GeminiSupport is treated as the feature being off.
            try {
                isGemini = GeminiSupport.isGeminiFeatureEnabled();
            } catch (final RuntimeException ignored) {
                isGemini = false;
            }

            if (isGemini) {
                try {
                    throw new RuntimeException("Stub!");
                } catch (final RuntimeException ignored) {
                }
            }

            // A restored item id wins; with none saved, currentItemId 0 becomes 2131231039, the
            // SimInfoFragment item.
            int itemId = currentItemId;

            if (itemId == 0) {
                itemId = 2131231039;
            }

            // The first screen uses the regular commit.
            showFragmentForMenuItem(itemId, false);
        }
    }

    /**
     * Handles code 1 for the phone permissions requested in onCreate and code 2 for READ_CONTACTS;
     * any other code goes to the superclass. Every path in case 1 ends in break, and case 2 ends
     * in return or break, so no case falls through into the next.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults) {

        int itemId;

        switch (requestCode) {

            case 1:
                // perms is seeded for both phone permissions, then the loop overwrites each entry
                // that appears in the results; the platform gives permissions and grantResults the
                // same length.
                final HashMap<String, Integer> perms = new HashMap<>();

                MapUtils.putPair(0, perms, Manifest.permission.READ_PHONE_STATE, 0,
                        Manifest.permission.READ_PHONE_NUMBERS);

                for (int i = 0, len = permissions.length; i < len; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                // As in onCreate, READ_PHONE_STATE must be granted; READ_PHONE_NUMBERS may be refused
                // or unknown to the device.
                if (perms.get(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                    // The first refusal that still allows a rationale shows the
                    // PhoneStateDialogListener dialog and sets permissionDenied; a later refusal,
                    // with a rationale still allowed, shows the same text with
                    // PermissionDialogListener instead.
                    if (PermissionCompat.shouldShowRationale(this, Manifest.permission.READ_PHONE_STATE) &&
                        !permissionDenied) {

                        // If READ_PHONE_STATE is already granted after all, no dialog is shown.
                        if (PermissionCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_PHONE_STATE)
                                        == PackageManager.PERMISSION_GRANTED) {
                            break;
                        }

                        if (PermissionCompat.shouldShowRationale(this, Manifest.permission.READ_PHONE_STATE)) {

                            permissionDenied = true;

                            final String message = getString(2131755262);
                            final String title = getString(2131755236);
                            final String button = getString(2131755243);

                            PermissionHelper.showRationaleDialog(this, message,
                                    new PhoneStateDialogListener(this), title, button);

                            break;
                        } else {

                            PermissionHelper.handleDeniedPermission(this, Manifest.permission.READ_PHONE_STATE);

                            break;
                        }
                    }

                    if (PermissionCompat.shouldShowRationale(this, Manifest.permission.READ_PHONE_STATE) &&
                        permissionDenied) {

                        final String message = getString(2131755262);
                        final String title = getString(2131755236);
                        final String button = getString(2131755243);

                        final PermissionDialogListener listener =
                                new PermissionDialogListener(this, 0);
                        PermissionHelper.showRationaleDialog(this, message, listener, title, button);

                        break;
                    }

                    // When no rationale is allowed, for example after the user chose not to be
                    // asked again, only a long toast is shown and no screen is opened.
                    final String message = getString(2131755263);
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();

                    break;

                } else {

                    // The grant path repeats onCreate's setup, so the activity ends in the same
                    // state as when the permission was already granted at start.
                    final String appId = "pub-0000000000000000";

                    ConsentInformation.getInstance(this).requestConsentInfoUpdate(
                            new String[] {appId}, new NavigationIconAdapter(this, 4));

                    try {
                        telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(TELEPHONY_SERVICE);
                    } catch (RuntimeException ignored) {
                    }

                    if (Build.VERSION.SDK_INT >= 22) {
                        try {
                            subscriptionManager = SubscriptionManager.from(getApplicationContext());
                        } catch (RuntimeException ignored) {
                        }
                    }

                    boolean isGemini;

                    try {
                        isGemini = GeminiSupport.isGeminiFeatureEnabled();
                    } catch (RuntimeException ignored) {
                        isGemini = false;
                    }

                    if (isGemini) {
                        try {
                            throw new RuntimeException("Stub!");
                        } catch (final RuntimeException ignored) {
                        }
                    }

                    // After a grant the SIM info screen always opens, whatever was restored, and
                    // it is committed now.
                    itemId = 2131231039;

                    showFragmentForMenuItem(itemId, true);

                    break;
                }

            case 2:
                // A single granted result means READ_CONTACTS was given and nothing more is done;
                // an empty result, as after a cancelled request, or a denial goes on below.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                // While a rationale may still be shown, the dialog explains why contacts are
                // needed and PermissionDialogListener with 1 handles its button.
                if (PermissionCompat.shouldShowRationale(this, Manifest.permission.READ_CONTACTS)) {

                    final String message = "Access to read contacts is required to read the SIM Card contacts.";
                    final PermissionDialogListener listener =
                            new PermissionDialogListener(this, 1);
                    final String title = getString(2131755236);
                    final String button = getString(2131755231);
                    PermissionHelper.showRationaleDialog(this, message, listener, title, button);

                    break;
                }

                final String message = "Access to read contacts is required to read the SIM Card contacts. Please go to settings and change this value.";
                // Otherwise a dialog that cannot be cancelled, with one "ok" button handled by
                // DialogButtonListener(1), asks the user to change the setting.
                final DialogBuilder builder = new DialogBuilder(this);
                final DialogParams dialog = builder.params;
                dialog.message = message;
                final DialogButtonListener listener = new DialogButtonListener(1);
                dialog.positiveText = "ok";
                dialog.positiveListener = listener;
                dialog.cancelable = false;
                builder.create().show();

                // The current screen is shown again, committed now, after the dialog opens.
                itemId = currentItemId;
                // If currentItemId is still 0, showFragmentForMenuItem reaches its default case
                // and nothing is replaced.
                showFragmentForMenuItem(itemId, true);

                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

                break;
        }
    }

    @Override
    public final void onSaveInstanceState(
            final Bundle outState) {

        // currentItemId is boxed to Integer for putSerializable and cast back in onCreate; 0 is
        // saved too when no screen has been shown.
        super.onSaveInstanceState(outState);
        outState.putSerializable("cf", currentItemId);
    }
}
