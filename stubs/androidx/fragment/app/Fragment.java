// Stand-in for androidx.fragment's Fragment (the library can't be had here): a screen part that
// a FragmentManager attaches to its host and whose onCreateView() makes its view.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The host, set once the fragment is added. */
    public FragmentHostCallback host;
    /** The fragment's view. */
    public View view;
    public boolean hasMenu;
    /** Set once the fragment is removed. */
    public boolean removing;
    public boolean hidden;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public Context getContext() {
        return getActivity();
    }

    public Activity getActivity() {
        return host == null ? null : host.activity;
    }

    public final String getString(int resId) {
        // Detached, this throws NullPointerException; the library's throws IllegalStateException.
        return getContext().getString(resId);
    }

    public void startActivity(Intent intent) {
        // A detached fragment fails with NullPointerException here, not IllegalStateException.
        host.activity.startActivity(intent);
    }

    /** Added to a host and not removed. */
    public final boolean isAdded() {
        return host != null && !removing;
    }

    public final boolean isHidden() {
        return hidden;
    }
}
