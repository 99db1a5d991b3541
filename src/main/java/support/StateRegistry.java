/*
 * Collects keyed state providers and writes each one's bundle into the outgoing activity state.
 * The bundle from a restart is held whole and split by key on request, so restore must run before
 * restoredState can return anything but null.
 */
package support;

import android.os.Bundle;

import base.DelegateStateProvider;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Saves each provider's state into the activity state under its key, and hands it back by key.
 */
public final class StateRegistry {

    /**
     * Insertion-ordered. Registering a key again replaces its provider but keeps the key's first
     * position, so save writes each key once.
     */
    public final LinkedHashMap<String, DelegateStateProvider> providers = new LinkedHashMap<>();

    public Bundle restored;

    public final void registerProvider(
            final String key,
            final DelegateStateProvider provider) {

        providers.put(key, provider);
    }

    public final void restore(
            final Bundle savedState) {

        restored = savedState;
    }

    /**
     * The state saved under the key, or null.
     */
    public final Bundle restoredState(
            final String key) {

        return restored == null ? null : restored.getBundle(key);
    }

    public final void save(
            final Bundle outState) {

        for (final Map.Entry<String, DelegateStateProvider> entry : providers.entrySet()) {
            // Each provider is asked for its state at save time, not when it is registered.
            outState.putBundle(entry.getKey(), entry.getValue().saveState());
        }
    }
}
