/*
 * Walks through the app under Robolectric, driven from the command line. It fills the SIM
 * phonebook from the contacts property, starts MainActivity, then taps each name from the open
 * property in turn. After each step it prints the title, the screen text and any showing dialog,
 * and print answers each new permission prompt with Allow exactly once.
 */
package me.lornelor.simcardinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import device.SimPhonebookProvider;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start, as a phone runs it: mvn -q test -Dtest=Launch -Dopen="Slot Info,Device Info"
 * -Dcontacts="Ann:555-0101,Bob:555-0102". A ready SIM holds the given contacts; every permission
 * prompt is answered Allow; each name in open is tapped (a drawer item, a button on the screen or
 * in a dialog); after each step the title and the screen's texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * The last request already answered, so print never answers the same prompt twice.
     */
    ShadowActivity.PermissionsRequest answered;

    @Test
    public void run() {
        Phone.readySim();
        SimPhonebookProvider simPhonebook = Phone.simPhonebook();
        for (String contact : System.getProperty("contacts", "").split(",")) {
            // Entries without a colon are skipped; Ann:555-0101 adds the name Ann with the number
            // 555-0101.
            if (contact.contains(":")) {
                simPhonebook.add(contact.split(":")[0], contact.split(":")[1]);
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.idle();
        print("start", activity);
        for (String name : System.getProperty("open", "").split(",")) {
            if (!name.isEmpty()) {
                tap(activity, name.trim());
                print(name, activity);
            }
        }
    }

    void tap(MainActivity activity, String name) {
        ArrayList<View> found = new ArrayList<>();
        // Drawer items are tried first and opened through pick, which taps the drawer icon before
        // the item.
        activity.findViewById(2131231041).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        if (!found.isEmpty()) {
            Phone.pick(activity, found.get(0).getId());
            return;
        }
        activity.findViewById(2131230844).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Buttons -3 to -1 are neutral, negative and positive. A missing button comes back null
        // and is skipped below.
        for (int button = -3; dialog != null && dialog.isShowing() && button <= -1; button++) {
            found.add(dialog.getButton(button));
        }
        for (View view : found) {
            // findViewsWithText matches contained text case-insensitively, so only an exact text
            // match is clicked, and only the first one.
            if (view != null && name.contentEquals(((TextView) view).getText())) {
                view.performClick();
                break;
            }
        }
        Phone.idle();
    }

    void print(String step, MainActivity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            System.out.println("asked " + Arrays.toString(request.requestedPermissions) + ": Allow");
            // Result 0 is PERMISSION_GRANTED, so every permission asked for is allowed.
            Phone.answer(activity, 0);
        }
        System.out.println("== " + step + " | title: " + Phone.title(activity) + "\n" + Phone.screen(activity));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getMessage());
        }
    }
}
