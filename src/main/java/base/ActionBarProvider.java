/*
 * An Activity base that creates its ActivityDelegate lazily, hosts fragments through a
 * FragmentController and keeps a StateRegistry in step with the activity's saved state. In
 * onCreate it restores the registry first, then runs the listeners added before creation, then the
 * framework's onCreate. On save it writes the registry into the outgoing bundle.
 */
package base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;

import java.util.ArrayList;

import app.actionbar.ActionBarOwner;
import app.actionbar.CompatDelegate;
import app.actionbar.DelegatingActivity;

import support.StateRegistry;

/**
 * An activity with a support action bar kept by its ActivityDelegate, a fragment host and a
 * registry of saved state.
 */
public class ActionBarProvider
        extends Activity
        implements ActionBarOwner, DelegatingActivity {

    public final StateHolder stateHolder = new StateHolder();

    public final FragmentController fragments = new FragmentController(new FragmentHostCallback(this));

    public final ArrayList<DelegateContextListener> contextListeners = new ArrayList<>();

    public ActivityDelegate delegate;

    /**
     * Holds the saved-state registry.
     */
    public static final class StateHolder {

        public final StateRegistry registry = new StateRegistry();
    }

    /**
     * The listener runs at the start of onCreate.
     */
    public final void addOnContextAvailableListener(
            final DelegateContextListener listener) {

        // A listener added after onCreate has run is kept but is not called again for this
        // activity.
        contextListeners.add(listener);
    }

    @Override
    public CompatDelegate getDelegate() {

        // Created on first use and then reused, so every caller shares one delegate per activity.
        if (delegate == null) {
            delegate = new ActivityDelegate(this);
        }
        return delegate;
    }

    public final ActionBar getSupportActionBar() {

        // Null until something sets the delegate's actionBar, such as
        // ActivityDelegate.initActionBar on a window that has an action bar.
        return ((ActivityDelegate) getDelegate()).actionBar;
    }

    @Override
    protected void onCreate(
            final Bundle savedInstanceState) {

        // Restored before the listeners run, because DelegateContextListener reads restoredState
        // from this registry; on a first start savedInstanceState is null.
        stateHolder.registry.restore(savedInstanceState);

        for (final DelegateContextListener listener : contextListeners) {
            listener.onContextAvailable();
        }

        // The listeners run before the framework's onCreate, so the delegate has its saved title
        // before the framework's own creation steps.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(
            final Bundle outState) {

        super.onSaveInstanceState(outState);

        // Written after super, into the same bundle the framework has filled.
        stateHolder.registry.save(outState);
    }
}
