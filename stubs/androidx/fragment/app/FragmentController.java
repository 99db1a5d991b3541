// Stand-in for androidx.fragment's FragmentController: holds the host.
package androidx.fragment.app;

public class FragmentController {
    public final v_2 i;

    public FragmentController(v_2 host) {
        i = host;
    }
}
