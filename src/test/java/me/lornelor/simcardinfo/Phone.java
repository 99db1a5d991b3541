/*
 * Shared Robolectric helpers for the app tests. readySim sets up a fake GSM SIM and clears the
 * static fields of MainActivity and ContactsFragment. start, pick, click and answer drive the app
 * as a user and the platform would, each ending with idle so that posted work has run. title and
 * screen read back what is shown as plain text for assertions.
 */
package me.lornelor.simcardinfo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ui.ContactsFragment;

import device.SimPhonebookProvider;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Test helpers: a phone with a ready SIM, the app's start and taps, and what the screen shows. */
final class Phone {

    /**
     * Order matters: answer, and any direct call to onRequestPermissionsResult, gives one result
     * per entry in this order.
     */
    static final String[] PHONE_PERMISSIONS =
            {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS};

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A ready SIM in slot 1, and the app's static state as a new process has it. */
    static void readySim() {
        // These statics are not reset by building a new activity, so they are cleared here.
        MainActivity.permissionDenied = false;
        MainActivity.telephonyManager = null;
        MainActivity.subscriptionManager = null;
        ContactsFragment.simContacts = null;
        TelephonyManager manager = app().getSystemService(TelephonyManager.class);
        ShadowTelephonyManager sim = shadowOf(manager);
        // These values are exactly what the screen tests expect, for example 31026 as the operator
        // code.
        sim.setSimState(TelephonyManager.SIM_STATE_READY);
        sim.setSimOperatorName("Example Mobile");
        sim.setSimOperator("31026");
        sim.setSimCountryIso("us");
        sim.setLine1Number("+15550100");
        sim.setSimSerialNumber("8901260000000000001");
        sim.setSubscriberId("310260000000001");
        sim.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        // Registers the same configured manager for the default subscription id, so a
        // per-subscription lookup sees these values too.
        sim.setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultSubscriptionId(), manager);
        // One active subscription at slot index 0, which the slot screen prints as Slot 1.
        shadowOf(app().getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("Example Mobile")
                        .setNumber("+15550100").setCountryIso("us").buildSubscriptionInfo());
    }

    static SimPhonebookProvider simPhonebook() {
        // Registers the SIM phonebook provider under the authority icc, so the app's queries reach
        // it.
        return Robolectric.setupContentProvider(SimPhonebookProvider.class, "icc");
    }

    static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    static MainActivity start() {
        // setup runs the activity through creation to resume; idle then runs what those steps
        // posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what waits on the main thread, and the SIM contacts task to its end. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // A progress dialog that is still showing means the contacts task is running off the main
        // thread. This waits in 10 ms steps, at most 500 of them (about 5 seconds), and pumps the
        // looper after each step.
        for (int wait = 0; ContactsFragment.progressDialog != null && ContactsFragment.progressDialog.isShowing()
                && wait < 500; wait++) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the last permission prompt as the platform does, with the given result each. */
    static void answer(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One result per requested permission, all the same: 0 allows and -1 refuses.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // Granting in the shadow app as well keeps later permission checks in line with the
        // answer.
        if (result == PackageManager.PERMISSION_GRANTED) {
            grant(request.requestedPermissions);
        }
        // Delivers the result through the dispatch path the platform uses for permission requests,
        // so onRequestPermissionsResult runs as it would on a device.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    /** Taps a dialog button, whose click the dialog hands on through the main thread. */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** Taps the toolbar's drawer icon. */
    static void tapDrawerIcon(MainActivity activity) {
        ViewGroup toolbar = activity.findViewById(2131231274);
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            // Every ImageButton child is clicked, so any other image button in the toolbar would
            // be clicked too.
            if (toolbar.getChildAt(index) instanceof ImageButton) {
                toolbar.getChildAt(index).performClick();
            }
        }
        idle();
    }

    /** Opens the drawer and taps the item. */
    static void pick(MainActivity activity, int itemId) {
        tapDrawerIcon(activity);
        activity.findViewById(itemId).performClick();
        idle();
    }

    static String title(Activity activity) {
        // The toolbar is the platform Toolbar; a null title comes back as the text null.
        return String.valueOf(((android.widget.Toolbar) activity.findViewById(2131231274)).getTitle());
    }

    /** The texts of the shown views, one a line. */
    static String screen(View view) {
        // A hidden view drops its whole subtree, so views in a closed drawer or a hidden row add
        // nothing.
        if (!view.isShown()) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        // Buttons are TextViews too, so their labels appear, and empty texts add no blank line.
        // For example, a shown TextView holding Not available gives Not available followed by a
        // newline.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                text.append(screen(((ViewGroup) view).getChildAt(index)));
            }
        }
        return text.toString();
    }

    static String screen(Activity activity) {
        // Reads only the subtree of view 2131230844.
        return screen(activity.findViewById(2131230844));
    }
}
