/*
 * A ListPopupWindow tied to a Spinner: it shows the given adapter and routes taps to an
 * ItemClickDispatcher of kind 1 that holds this popup.
 */
package app.widget;

import android.widget.ListAdapter;
import android.widget.Spinner;

import app.ui.ItemClickDispatcher;

/**
 * A spinner's dropdown list; a tap on an item selects it in the spinner.
 */
public final class DropdownPopupMenu extends ListPopupWindow {

    public final Spinner owner;

    public final ListAdapter adapter;

    public DropdownPopupMenu(
            final Spinner owner,
            final ListAdapter adapter) {

        super(owner.getContext());
        this.owner = owner;
        this.adapter = adapter;
        // Set in the constructor, so the list is filled before the popup is first shown.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickDispatcher(this, 1));
    }
}
