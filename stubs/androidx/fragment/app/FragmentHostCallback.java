// Stand-in for androidx.fragment's host callbacks: the activity and its FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentHostCallback {
    public final FragmentManager fragmentManager;
    public final Activity activity;

    public FragmentHostCallback(Activity activity) {
        this.activity = activity;
        fragmentManager = new FragmentManager(this);
    }
}
