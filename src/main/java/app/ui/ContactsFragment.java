/*
 * Builds the contacts screen: a list whose row clicks go to ItemClickDispatcher kind 0, a button
 * handled by ViewClickListener kind 2, and an empty view that shows while the list has no rows.
 * The static cursor, column names and progress dialog are shared with LoadSimContactsTask, which
 * fills simContacts, binds it to contactList and dismisses the dialog.
 */
package app.ui;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.listeners.ViewClickListener;

public class ContactsFragment extends Fragment {
   public static final String[] contactColumns;
   public static ProgressDialog progressDialog;
   public static Cursor simContacts;
   public ListView contactList = null;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(2131427380, container, false);
      // hasMenu is set on the first pass only. invalidateOptionsMenu runs then, and only when
      // isAdded() is true and isHidden() is false.
      if (!hasMenu) {
         hasMenu = true;
         if (isAdded() && !isHidden()) {
            host.activity.invalidateOptionsMenu();
         }
      }

      contactList = view.findViewById(2131230973);
      contactList.setOnItemClickListener(new ItemClickDispatcher(this, 0));
      view.findViewById(2131230897).setOnClickListener(new ViewClickListener(this, 2));
      contactList.setEmptyView(view.findViewById(2131231183));
      return view;
   }

   static {
      // The order matters: LoadSimContactsTask binds "name" to text1 and "number" to text2 of the
      // two-line list item.
      contactColumns = new String[]{"name", "number"};
   }
}
