// Stand-in for androidx.fragment's host callbacks: the activity and its FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

public class v_2 {
    public final FragmentManager k;
    public final Activity l;

    public v_2(Activity activity) {
        l = activity;
        k = new FragmentManager(this);
    }
}
