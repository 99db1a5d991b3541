/*
 * Turns a DialogParams into an AlertDialog; params are read only when create runs, so set them
 * first.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import base.DialogParams;

/**
 * Builds an AlertDialog from its params.
 */
public final class DialogBuilder {

    public final Context context;

    public final DialogParams params = new DialogParams();

    public DialogBuilder(
            final Context context) {

        this.context = context;
    }

    public final AlertDialog create() {

        // Each create builds a new dialog from the current params, so one builder can make several
        // dialogs.
        return new AlertDialog.Builder(context)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setCancelable(params.cancelable)
                .create();
    }
}
