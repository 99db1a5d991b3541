/*
 * A mutable holder, filled field by field before DialogBuilder.create reads it.
 */
package base;

import android.content.DialogInterface;

/**
 * What a DialogBuilder puts into its dialog.
 */
public final class DialogParams {

    public CharSequence message;

    public CharSequence positiveText;

    public DialogInterface.OnClickListener positiveListener;

    /**
     * The dialog can be dismissed with Back unless this is set to false.
     */
    public boolean cancelable = true;
}
