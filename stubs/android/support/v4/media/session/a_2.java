// Stand-in for the support library's abstract action bar (the library can't be had here).
package android.support.v4.media.session;

import android.content.Context;
import android.widget.Toast;

public abstract class a_2 {
    /** Sets the title. */
    public abstract void P(CharSequence title);

    /** Releases the action bar before it is replaced. */
    public abstract void B();

    /** Shows the message as a long toast. */
    public static void S(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
