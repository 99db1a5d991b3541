/*
 * Packs the delegate's title into a new Bundle under "title", the key that DelegateContextListener
 * reads back.
 */
package base;

import android.os.Bundle;

/**
 * Saves the activity delegate's state: its title.
 */
public final class DelegateStateProvider {

    public final ActionBarProvider activity;

    public DelegateStateProvider(
            final ActionBarProvider activity) {

        this.activity = activity;
    }

    public final Bundle saveState() {

        final Bundle state = new Bundle();
        // getDelegate creates the delegate if needed, so a title that was never set is saved as
        // null.
        state.putCharSequence("title", ((ActivityDelegate) activity.getDelegate()).title);
        return state;
    }
}
