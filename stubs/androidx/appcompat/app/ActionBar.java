// Stand-in for AppCompat's abstract action bar (the library can't be had here).
package androidx.appcompat.app;

public abstract class ActionBar {
    public abstract void setTitle(CharSequence title);

    /** Releases the action bar before it is replaced. */
    public abstract void onDestroy();
}
