// Stand-in for androidx.fragment's Fragment subclass that the app's screens extend.
package androidx.fragment.app;

public class t_2 extends Fragment {
}
