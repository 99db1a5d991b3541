/*
 * Holds the MainActivity it was created for and acts on that activity from both consent form
 * callbacks. The form that gets shown is read from the activity's consentForm field rather than
 * passed in.
 */
package app.ui;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import me.lornelor.simcardinfo.MainActivity;

/**
 * Reacts to the consent form: a closed form loads ads by its status, a loaded one is shown.
 */
public final class ConsentListener extends ConsentFormListener {
   public final MainActivity activity;

   public ConsentListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onConsentFormClosed(ConsentStatus status) {
      MainActivity host = this.activity;
      // Switches on the raw enum ordinal: 0 and 1 load non-personalized ads, 2 loads regular ads,
      // and any other value does nothing.
      switch(status.ordinal()) {
      case 0:
      case 1:
         MainActivity.loadNonPersonalizedAds(host);
         break;
      case 2:
         MainActivity.loadAds(host);
         break;
      default:
      }
   }

   @Override
   public final void onConsentFormLoaded() {
      MainActivity host = this.activity;
      // Showing is skipped while the activity is finishing or destroyed, and also when no form has
      // been stored on it.
      if (!host.isFinishing() && !host.isDestroyed()) {
         ConsentForm form = host.consentForm;
         if (form != null) {
            form.show();
         }
      }

   }
}
