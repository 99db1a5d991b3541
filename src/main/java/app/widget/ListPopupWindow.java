/*
 * Wraps a ListView in a PopupWindow sized to its content; subclasses fill listView before showing
 * it.
 */
package app.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A popup window showing a list.
 */
public class ListPopupWindow {

    public final ListView listView;

    public final PopupWindow popupWindow;

    public ListPopupWindow(
            final Context context) {

        listView = new ListView(context);
        // Focusable is true, so the popup takes key input such as Back while it is open.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public final void dismiss() {

        popupWindow.dismiss();
    }
}
