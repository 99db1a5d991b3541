// Stand-in for androidx.fragment's FragmentManager: runs replace transactions on its host's views.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    public final FragmentHostCallback host;
    public final SparseArray<Fragment> shown = new SparseArray<>();

    public FragmentManager(FragmentHostCallback host) {
        this.host = host;
    }

    /** Runs the transaction now: the container's old fragment is removed, the new one attached. */
    public final void execSingleAction(BackStackRecord record, boolean allowStateLoss) {
        // allowStateLoss is ignored and no lifecycle callbacks beyond onCreateView run, unlike the
        // library.
        ViewGroup container = host.activity.findViewById(record.containerId);
        Fragment old = shown.get(record.containerId);
        if (old != null) {
            old.removing = true;
            container.removeView(old.view);
            old.view = null;
        }
        Fragment fragment = record.fragment;
        fragment.host = host;
        fragment.removing = false;
        View view = fragment.onCreateView(LayoutInflater.from(host.activity), container);
        fragment.view = view;
        if (view != null) {
            container.addView(view);
        }
        shown.put(record.containerId, fragment);
    }
}
