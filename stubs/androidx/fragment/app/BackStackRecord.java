// Stand-in for androidx.fragment's BackStackRecord: one recorded transaction.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

public class BackStackRecord {
    public final FragmentManager manager;
    public boolean addToBackStack;
    public int containerId;
    public Fragment fragment;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Records a replace (op 2, the only operation the app uses) of the container's fragment. */
    public final void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        // The tag and op are ignored; every op acts as a replace.
        this.containerId = containerId;
        this.fragment = fragment;
    }

    /** Commits on the main thread. */
    public final void commitInternal(boolean allowStateLoss) {
        new Handler(Looper.getMainLooper()).post(() -> manager.execSingleAction(this, allowStateLoss));
    }
}
