// Device stand-in for the SIM phonebook (content://icc/adn): holds the contacts put into it and
// answers with its columns _id, name and number, whatever the projection, as a SIM's does.
package device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;

public class SimPhonebookProvider extends ContentProvider {
    public final ArrayList<String[]> contacts = new ArrayList<>();

    public void add(String name, String number) {
        contacts.add(new String[] {name, number});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "name", "number"});
        for (int index = 0; index < contacts.size(); index++) {
            cursor.addRow(new Object[] {index + 1, contacts.get(index)[0], contacts.get(index)[1]});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
