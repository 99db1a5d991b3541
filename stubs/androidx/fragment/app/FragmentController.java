// Stand-in for androidx.fragment's FragmentController: holds the host.
package androidx.fragment.app;

public class FragmentController {
    public final FragmentHostCallback host;

    public FragmentController(FragmentHostCallback host) {
        this.host = host;
    }
}
