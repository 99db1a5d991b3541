/*
 * Robolectric tests of MainActivity's start: the phone permission prompt and its refusals, drawer
 * navigation, back handling, recreation, and how the ad consent answer reaches the ad request.
 * setUp resets the fake SIM and the activity's static fields, because building a new activity does
 * not clear them.
 */
package me.lornelor.simcardinfo;

import static me.lornelor.simcardinfo.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckedTextView;

import ads.AdViewBase;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        readySim();
    }

    @Test
    public void startsOnSimInfoWithThePhonePermission() {
        // Granting before start means no prompt appears, so the SIM screen is filled during
        // start-up.
        grant(PHONE_PERMISSIONS);
        MainActivity activity = start();
        assertEquals("SIM Info", title(activity));
        assertTrue(screen(activity).startsWith("SIM state: Ready\nOperator: Example Mobile"));
        assertFalse(activity.findViewById(2131231041).isShown());
        // The view that the consent tests read as the AdViewBase is already present at start.
        assertNotNull(activity.findViewById(2131230788));
    }

    @Test
    public void allowingThePhonePermissionReadsTheSim() {
        MainActivity activity = start();
        // Without the grant, start asks for both phone permissions and reads no SIM yet.
        assertArrayEquals(PHONE_PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(MainActivity.telephonyManager);
        // Allowing both fills the static managers and the consent form, and then the SIM details
        // are shown.
        answer(activity, 0);
        assertNotNull(MainActivity.telephonyManager);
        assertNotNull(MainActivity.subscriptionManager);
        assertNotNull(activity.consentForm);
        assertEquals("SIM Info", title(activity));
        assertTrue(screen(activity).contains("Subscriber ID: 310260000000001"));
    }

    @Test
    public void refusingThePhonePermission() {
        MainActivity activity = start();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        // first refusal: rationale, whose positive button asks both again
        answer(activity, -1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(2131755236), shadowOf(dialog).getTitle());
        assertEquals(activity.getString(2131755262), shadowOf(dialog).getMessage());
        assertEquals(activity.getString(2131755243), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // The click reaches the dialog's listener through the main thread, and click idles so the
        // new request exists before it is checked.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(PHONE_PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // later refusal: the same dialog asks READ_PHONE_STATE alone
        answer(activity, -1);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(2131755262), shadowOf(dialog).getMessage());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // no rationale possible: a message
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, false);
        answer(activity, -1);
        assertEquals(activity.getString(2131755263), ShadowToast.getTextOfLatestToast());
        // only READ_PHONE_NUMBERS refused (or unknown to the device): the SIM is read, as onCreate would
        MainActivity.permissionDenied = false;
        // The rationale flag is set again and only READ_PHONE_STATE is granted, so the permission
        // check agrees with the results passed below.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        grant(Manifest.permission.READ_PHONE_STATE);
        // The results line up with PHONE_PERMISSIONS: 0 grants READ_PHONE_STATE and -1 refuses
        // READ_PHONE_NUMBERS.
        activity.onRequestPermissionsResult(1, PHONE_PERMISSIONS, new int[] {0, -1});
        idle();
        // Still one toast, the earlier one, so this partial refusal adds no message.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("SIM Info", title(activity));
        assertTrue(screen(activity).contains("Subscriber ID: 310260000000001"));
    }

    @Test
    public void drawerItemShowsItsScreen() {
        grant(PHONE_PERMISSIONS);
        MainActivity activity = start();
        View drawer = activity.findViewById(2131231041);
        // The icon toggles the drawer: the first tap shows it and the second hides it.
        tapDrawerIcon(activity);
        assertTrue(drawer.isShown());
        tapDrawerIcon(activity);
        assertFalse(drawer.isShown());
        // Picking an item closes the drawer, switches the title and checks only that item.
        pick(activity, 2131231040);
        assertFalse(drawer.isShown());
        assertEquals("Help", title(activity));
        assertTrue(screen(activity).startsWith("Open the menu"));
        assertTrue(((CheckedTextView) activity.findViewById(2131231040)).isChecked());
        assertFalse(((CheckedTextView) activity.findViewById(2131231039)).isChecked());
    }

    @Test
    public void backClosesTheDrawerThenLeaves() {
        grant(PHONE_PERMISSIONS);
        MainActivity activity = start();
        tapDrawerIcon(activity);
        // The open drawer takes the first back press; only the second press finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.findViewById(2131231041).isShown());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreationKeepsTheScreen() {
        grant(PHONE_PERMISSIONS);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        pick(controller.get(), 2131231036);
        // recreate swaps in a new activity instance, so controller.get() must be read again
        // afterwards.
        controller.recreate();
        idle();
        assertEquals("About", title(controller.get()));
        // The About screen, not the start screen, comes back after recreation.
        assertEquals("8.2.0\n", screen(controller.get()));
    }

    @Test
    public void unknownConsentShowsTheFormAndItsAnswerLoadsAds() {
        grant(PHONE_PERMISSIONS);
        MainActivity activity = start();
        AdViewBase adView = activity.findViewById(2131230788);
        assertNotNull(activity.consentForm);
        // No ad loads while consent is unknown and its form is open.
        assertNull(adView.request);
        // The negative button chooses non-personalized ads: the request carries npa set to 1 and
        // that status is stored.
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1", adView.request.extras.getString("npa"));
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(activity).getConsentStatus());
    }

    @Test
    public void storedConsentLoadsItsAds() {
        grant(PHONE_PERMISSIONS);
        // Stored consent skips the form, and the personalized status gives a request with no
        // extras.
        ConsentInformation.getInstance(app()).setConsentStatus(ConsentStatus.PERSONALIZED);
        AdViewBase adView = start().findViewById(2131230788);
        assertNull(adView.request.extras);
        // Each start builds a fresh activity, which reads the consent status again.
        ConsentInformation.getInstance(app()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        adView = start().findViewById(2131230788);
        assertEquals("1", adView.request.extras.getString("npa"));
    }
}
