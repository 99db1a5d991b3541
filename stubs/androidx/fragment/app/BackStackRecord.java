// Stand-in for androidx.fragment's BackStackRecord: one recorded transaction.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

public class BackStackRecord {
    public final FragmentManager q;
    public boolean g;
    public int containerId;
    public Fragment fragment;
    public String tag;
    public int op;

    public BackStackRecord(FragmentManager manager) {
        q = manager;
    }

    /** Records an operation; op 2 is replace. */
    public final void e(int containerId, Fragment fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        this.op = op;
    }

    /** Commits on the main thread. */
    public final void d(boolean allowStateLoss) {
        new Handler(Looper.getMainLooper()).post(() -> q.A(this, allowStateLoss));
    }
}
