/*
 * Binds the rows of a Cursor to list rows. For each position it moves the cursor, then copies
 * column columnIndexes[i] as text into the TextView with id toViews[i]. The cursor, layout,
 * inflater and both arrays are public fields set from outside, and findColumns must run on the
 * same cursor before the first getView.
 */
package app.adapter;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * A list adapter over a cursor: each row binds column fromColumns[i] into view toViews[i].
 */
public final class ContactsAdapter extends BaseAdapter {

    public Cursor cursor;

    public boolean dataValid;

    public int rowIdColumn;

    public int layout;

    public int dropDownLayout;

    public LayoutInflater inflater;

    public int conversionColumn;

    public int[] toViews;

    public String[] fromColumns;

    public int[] columnIndexes;

    /**
     * Turns column names into indexes once, so getView doesn't look them up on every row; a
     * missing name throws IllegalArgumentException from getColumnIndexOrThrow.
     */
    public final void findColumns(
            final Cursor cursor,
            final String[] columns) {

        columnIndexes = new int[columns.length];

        for (int index = 0; index < columns.length; index++) {
            columnIndexes[index] = cursor.getColumnIndexOrThrow(columns[index]);
        }
    }

    @Override
    public final int getCount() {

        // While dataValid is false the list shows no rows, even when cursor is non-null.
        return dataValid ? cursor.getCount() : 0;
    }

    @Override
    public final Object getItem(
            final int position) {

        // Returns the shared cursor itself, positioned on the row; any later move by another call
        // changes what the caller reads, so read the row at once.
        cursor.moveToPosition(position);
        return cursor;
    }

    @Override
    public final long getItemId(
            final int position) {

        cursor.moveToPosition(position);
        return cursor.getLong(rowIdColumn);
    }

    @Override
    public final View getView(
            final int position,
            final View convertView,
            final ViewGroup parent) {

        // A recycled row view is reused as it is; every bound TextView is overwritten below, so no
        // stale text stays.
        final View view = convertView != null ? convertView : inflater.inflate(layout, parent, false);

        cursor.moveToPosition(position);

        // Walks toViews, so columnIndexes needs at least as many entries as toViews; with the
        // fromColumns passed to findColumns, the two arrays pair up index by index.
        for (int index = 0; index < toViews.length; index++) {
            ((TextView) view.findViewById(toViews[index])).setText(cursor.getString(columnIndexes[index]));
        }
        return view;
    }
}
