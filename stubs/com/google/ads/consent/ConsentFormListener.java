// Consent SDK stand-in: hears the consent form.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    /** The user answered. */
    public abstract void onConsentFormClosed(ConsentStatus status);

    /** The form is loaded. */
    public abstract void onConsentFormLoaded();
}
