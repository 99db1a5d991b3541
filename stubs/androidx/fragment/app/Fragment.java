// Stand-in for androidx.fragment's Fragment (the library can't be had here): a screen part that
// a FragmentManager attaches to its host and whose w() makes its view.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The host, set once the fragment is added. */
    public v_2 A;
    /** The fragment's view. */
    public View N_3;
    public boolean J;
    /** Set once the fragment is removed. */
    public boolean H;
    public boolean hidden;

    public View w(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public Context j() {
        return h();
    }

    public Activity h() {
        return A == null ? null : A.l;
    }

    public final String m(int resId) {
        return j().getString(resId);
    }

    public void M(Intent intent) {
        A.l.startActivity(intent);
    }

    /** Added to a host and not removed. */
    public final boolean p() {
        return A != null && !H;
    }

    public final boolean q() {
        return hidden;
    }
}
