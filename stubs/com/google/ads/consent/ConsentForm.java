// Consent SDK stand-in: a dialog asking for personalized or non-personalized ads.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

public class ConsentForm {
    public final Context context;
    public final ConsentFormListener listener;

    public ConsentForm(Context context, ConsentFormListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        // Loads nothing and reports loaded at once; the SDK loads a web form first.
        listener.onConsentFormLoaded();
    }

    /** Shows the form; the answer is stored and handed to the listener. */
    public void show() {
        new AlertDialog.Builder(context)
                .setMessage("Show ads that match your interests?")
                .setPositiveButton("Personalized", (dialog, which) -> answer(ConsentStatus.PERSONALIZED))
                .setNegativeButton("Non-personalized", (dialog, which) -> answer(ConsentStatus.NON_PERSONALIZED))
                .setCancelable(false)
                .show();
    }

    private void answer(ConsentStatus status) {
        ConsentInformation.getInstance(context).setConsentStatus(status);
        listener.onConsentFormClosed(status);
    }
}
