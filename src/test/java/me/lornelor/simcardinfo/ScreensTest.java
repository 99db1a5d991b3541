/*
 * Robolectric tests that open each screen from the drawer, with the phone permissions already
 * granted, and compare its text line by line against the fake SIM from readySim. They also cover
 * fallbacks for unreadable values, Device Info's slot views and its dial-code button. The SIM
 * contacts flow is tested with its permission prompt, loading dialog and refusal dialogs.
 */
package me.lornelor.simcardinfo;

import static me.lornelor.simcardinfo.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;

import app.ui.ContactsFragment;

import device.SimPhonebookProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    MainActivity activity;

    @Before
    public void setUp() {
        readySim();
        // Granting up front means start shows no phone prompt, so pick can run at once.
        grant(PHONE_PERMISSIONS);
    }

    /**
     * Keeps the activity in the field so a test can go on picking screens on it.
     */
    MainActivity open(int itemId) {
        activity = start();
        pick(activity, itemId);
        return activity;
    }

    @Test
    public void simInfoShowsTheSim() {
        // Each value comes straight from readySim, and the READY state shows as Ready through the
        // states array.
        assertEquals("SIM state: Ready\nOperator: Example Mobile\nOperator code: 31026\nCountry: us\n"
                + "Phone number: +15550100\nSerial: 8901260000000000001\nSubscriber ID: 310260000000001\n",
                screen(open(2131231039)));
    }

    @Test
    public void slotInfoShowsEachActiveSlot() {
        // Slot index 0 prints as Slot 1, and the trailing separator is trimmed away.
        assertEquals("Slot 1\nCarrier: Example Mobile\nNumber: +15550100\nCountry: us\n", screen(open(2131231042)));
    }

    @Test
    public void unreadableValuesFallBack() {
        // State 42 lies past the states array and the operator name is empty, so both fall back
        // while the operator code is still read.
        shadowOf(app().getSystemService(TelephonyManager.class)).setSimState(42);
        shadowOf(app().getSystemService(TelephonyManager.class)).setSimOperatorName("");
        // With no active subscriptions the slot text stays empty, so that screen shows only the
        // fallback.
        shadowOf(app().getSystemService(android.telephony.SubscriptionManager.class)).setActiveSubscriptionInfos();
        assertTrue(screen(open(2131231039)).startsWith("SIM state: Not available\nOperator: Not available\nOperator code: 31026"));
        pick(activity, 2131231042);
        assertEquals("Not available\n", screen(activity));
        // With no TelephonyManager every reader throws, so every line falls back to Not available.
        MainActivity.telephonyManager = null;
        pick(activity, 2131231039);
        assertEquals("SIM state: Not available\nOperator: Not available\nOperator code: Not available\n"
                + "Country: Not available\nPhone number: Not available\nSerial: Not available\n"
                + "Subscriber ID: Not available\n", screen(activity));
    }

    @Test
    public void helpShowsItsText() {
        // screen adds a newline after the single TextView.
        assertEquals(app().getString(R.string.help_text) + "\n", screen(open(2131231040)));
    }

    @Test
    public void aboutShowsTheVersion() {
        assertEquals("8.2.0\n", screen(open(2131231036)));
    }

    @Test
    public void deviceInfoShowsTheDeviceAndTheDialCodeButton() {
        String screen = screen(open(2131231038));
        assertTrue(screen.contains(android.os.Build.MODEL + "\n"));
        // 35 and GSM must each appear as whole lines; GSM follows from the phone type that
        // readySim sets.
        assertTrue(screen.contains("\n35\nGSM\n"));
        assertTrue(screen.contains(" 64bit\n"));
        View imei = activity.findViewById(2131231215);
        assertFalse(imei.isShown());
        // One click copies *#06# to the clipboard, shows a toast and starts a dial intent.
        activity.findViewById(2131231223).performClick();
        ClipboardManager clipboard = app().getSystemService(ClipboardManager.class);
        assertEquals("*#06#", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals(app().getString(2131755268), ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void deviceInfoShowsSlotsTwoAndThreeOnlyWhereTheyExist() {
        // With one phone, views 2131231213 and 2131231214 stay hidden.
        shadowOf(app().getSystemService(TelephonyManager.class)).setPhoneCount(1);
        open(2131231038);
        assertFalse(activity.findViewById(2131231213).isShown());
        assertFalse(activity.findViewById(2131231214).isShown());
        shadowOf(app().getSystemService(TelephonyManager.class)).setPhoneCount(2);
        // Leaving for Slot Info and coming back rebuilds Device Info, which then reads the count
        // of two.
        pick(activity, 2131231042);
        pick(activity, 2131231038);
        assertTrue(activity.findViewById(2131231218).isShown());
        assertFalse(activity.findViewById(2131231214).isShown());
    }

    @Test
    public void contactsButtonReadsTheSimIntoTheList() {
        SimPhonebookProvider simPhonebook = simPhonebook();
        simPhonebook.add("Ann", "555-0101");
        simPhonebook.add("Bob", "555-0102");
        // The first click only asks for READ_CONTACTS, with request code 2, and nothing loads yet.
        open(2131231037).findViewById(2131230897).performClick();
        assertArrayEquals(new String[] {Manifest.permission.READ_CONTACTS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        answer(activity, 0);
        // After Allow, a second click starts loading, and the progress dialog shows until idle
        // lets the task finish.
        activity.findViewById(2131230897).performClick();
        assertTrue(ContactsFragment.progressDialog.isShowing());
        idle();
        assertFalse(ContactsFragment.progressDialog.isShowing());
        assertTrue(screen(activity).startsWith("Ann\n555-0101\nBob\n555-0102\n"));
        ListView list = activity.findViewById(2131230973);
        // Clicking Bob's row starts an insert intent that carries his name and number.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("vnd.android.cursor.dir/raw_contact", insert.getType());
        assertEquals("Bob", insert.getStringExtra("name"));
        assertEquals("555-0102", insert.getStringExtra("phone"));
    }

    @Test
    public void emptySimSaysSo() {
        // The provider is registered but holds no contacts, and granting first lets a single click
        // load straight away.
        simPhonebook();
        grant(Manifest.permission.READ_CONTACTS);
        open(2131231037).findViewById(2131230897).performClick();
        idle();
        assertEquals(0, ((ListView) activity.findViewById(2131230973)).getCount());
        assertTrue(screen(activity).startsWith("No contacts found on the SIM card.\n"));
    }

    @Test
    public void refusingContactsShowsTheRationaleThenSettingsDialog() {
        open(2131231037).findViewById(2131230897).performClick();
        // The flag is set after the click because it only matters when the refusal is handled.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        answer(activity, -1);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app().getString(2131755236), shadowOf(rationale).getTitle());
        click(rationale, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, false);
        // Once no rationale is possible, a second dialog appears instead: it cannot be cancelled
        // and has an ok button.
        answer(activity, -1);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(rationale, settings);
        assertEquals("ok", settings.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertFalse(shadowOf(settings).isCancelable());
        // The refusals leave the user on SIM Contacts, with the button still there to try again.
        assertEquals("SIM Contacts", title(activity));
        assertTrue(activity.findViewById(2131230897).isShown());
    }
}
