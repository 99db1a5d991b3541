/*
 * An AutoCompleteTextView with its own ListPopupWindow that shows the same adapter. Taps in that
 * list go to an ItemClickDispatcher of kind 2 that holds this view.
 */
package app.dropdown;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import app.ui.ItemClickDispatcher;
import app.widget.ListPopupWindow;

/**
 * A text field whose popup list offers its adapter's items; a tap puts the item's text in.
 */
public final class SpinnerPopup extends AutoCompleteTextView {

    public final ListPopupWindow popup;

    public SpinnerPopup(
            final Context context) {

        super(context);
        popup = new ListPopupWindow(context);
        popup.listView.setOnItemClickListener(new ItemClickDispatcher(this, 2));
    }

    @Override
    public final <T extends ListAdapter & Filterable> void setAdapter(
            final T adapter) {

        // The built-in completion dropdown and the popup list get the same adapter, so a position
        // in either one points at the same item.
        super.setAdapter(adapter);
        popup.listView.setAdapter(adapter);
    }

    /**
     * Sets the item's text without filtering.
     */
    public static void selectItem(
            final SpinnerPopup popup,
            final Object item) {

        // False sets the text without starting the filter, so choosing an item doesn't reopen the
        // completion list.
        popup.setText(popup.convertSelectionToString(item), false);
    }
}
