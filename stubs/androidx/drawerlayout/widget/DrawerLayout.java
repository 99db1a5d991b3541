// Stand-in for androidx.drawerlayout's DrawerLayout (the library can't be had here): children with
// a layout gravity are drawers, shown over the content while open and gone while closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import app.drawer.DrawerListener;

public class DrawerLayout extends FrameLayout {
    public final ArrayList<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drawer child whose layout gravity is the given one, or null. */
    public final View findDrawerWithGravity(int gravity) {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) {
                return child;
            }
        }
        return null;
    }

    /** Whether the drawer is open. */
    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public final void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public final void openDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        // A gravity with no drawer child throws NullPointerException here; the library throws
        // IllegalArgumentException.
        drawer.setVisibility(VISIBLE);
        for (DrawerListener listener : new ArrayList<>(listeners)) {
            listener.onDrawerOpened(drawer);
        }
    }

    /** Closes every open drawer. */
    public final void closeDrawers() {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (((LayoutParams) child.getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY && isDrawerOpen(child)) {
                // Hides at once with no slide animation, unlike the library.
                child.setVisibility(GONE);
                for (DrawerListener listener : new ArrayList<>(listeners)) {
                    listener.onDrawerClosed(child);
                }
            }
        }
    }
}
