/*
 * On activity creation, copies the title saved under the key androidx:appcompat back into the
 * activity's delegate.
 */
package base;

import android.os.Bundle;

/**
 * Gives the delegate back the state that DelegateStateProvider saved, when the activity is created.
 */
public final class DelegateContextListener {

    public final ActionBarProvider activity;

    public DelegateContextListener(
            final ActionBarProvider activity) {

        this.activity = activity;
    }

    public final void onContextAvailable() {

        final Bundle state = activity.stateHolder.registry.restoredState("androidx:appcompat");

        // Null on a first start, or when nothing was saved under that key, which leaves the
        // delegate's title as it was.
        if (state != null) {
            ((ActivityDelegate) activity.getDelegate()).title = state.getCharSequence("title");
        }
    }
}
