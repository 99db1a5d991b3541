// Stand-in for androidx.fragment's FragmentManager: runs replace transactions on its host's views.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    public final v_2 host;
    public final SparseArray<Fragment> shown = new SparseArray<>();

    public FragmentManager(v_2 host) {
        this.host = host;
    }

    /** Runs the transaction now: the container's old fragment is removed, the new one attached. */
    public final void A(BackStackRecord record, boolean allowStateLoss) {
        ViewGroup container = host.l.findViewById(record.containerId);
        Fragment old = shown.get(record.containerId);
        if (old != null) {
            old.H = true;
            container.removeView(old.N_3);
            old.N_3 = null;
        }
        Fragment fragment = record.fragment;
        fragment.A = host;
        fragment.H = false;
        View view = fragment.w(LayoutInflater.from(host.l), container);
        fragment.N_3 = view;
        if (view != null) {
            container.addView(view);
        }
        shown.put(record.containerId, fragment);
    }
}
