/*
 * Loads SIM phonebook entries for ContactsFragment. doInBackground queries the SIM content URI
 * into the static ContactsFragment.simContacts when a SIM is ready and swallows runtime errors.
 * onPostExecute binds that cursor to the fragment's list through a ContactsAdapter, or shows a
 * LoadingHelper when it is missing or empty, and then dismisses the shared progress dialog. That
 * dialog is used without a null check, so it must be assigned before the task finishes.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import me.lornelor.simcardinfo.MainActivity;

import app.subscription.TelephonyHelper;
import app.telephony.TelephonyManagerCompat;
import app.adapter.ContactsAdapter;
import app.feedback.LoadingHelper;

public final class LoadSimContactsTask extends AsyncTask {
   public final ContactsFragment fragment;
   public final WeakReference fragmentRef;

   /**
    * The strong reference is used for views and context. The weak one is only read for its
    * removing flag.
    */
   public LoadSimContactsTask(ContactsFragment fragment, ContactsFragment fragment2) {
      super();
      this.fragment = fragment;
      this.fragmentRef = new WeakReference(fragment2);
   }

   @Override
   public final Object doInBackground(Object[] objects) {
      Fragment fragmentObj = this.fragment;
      fragmentObj.getContext();
      // SIM readiness by API level: 24 and up checks the default-subscription manager's SIM state,
      // 22 and 23 need only a non-null active subscription list, and older levels check the plain
      // manager's SIM state. A null base context also skips the query.
      int ver = Build.VERSION.SDK_INT;

      try {
         // Only query the SIM phonebook when a SIM card is ready
         if ((ver < 24 ? (ver >= 22 ? TelephonyHelper.getActiveSubscriptions(MainActivity.subscriptionManager) != null : MainActivity.telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) : TelephonyManagerCompat.forDefaultSubscription(MainActivity.telephonyManager).getSimState() == TelephonyManager.SIM_STATE_READY) && fragmentObj.getActivity().getBaseContext() != null) {
            Uri uri = Uri.parse("content://icc/adn");
            // Rows are sorted by a "date" column, ascending. Any RuntimeException, including one
            // from a null static manager, leaves simContacts as it was.
            ContactsFragment.simContacts = fragmentObj.getActivity().getBaseContext().getContentResolver().query(uri, ContactsFragment.contactColumns, null, null, "date ASC");
         }
      } catch (RuntimeException ignored) {
      }

      // The result is always null; the cursor is passed through the static field instead.
      return null;
   }

   @Override
   public final void onPostExecute(Object cursor) {
      // The two columns bind to text1 and text2 of the platform's two-line list item.
      int[] to = new int[]{android.R.id.text1, android.R.id.text2};
      ContactsFragment fragmentObj = this.fragment;
      // Nothing is bound when view is null or the weakly held fragment is removing.
      if (fragmentObj.view != null) {
         if (!((ContactsFragment)this.fragmentRef.get()).removing) {
            Cursor contacts = ContactsFragment.simContacts;
            if (contacts != null && contacts.getCount() != 0) {
               Context context = fragmentObj.getActivity().getBaseContext();
               Cursor curSim = ContactsFragment.simContacts;
               // Fields are filled directly. hasCursor is true here because the count check
               // passed, so rowIdColumn comes from "_id", and getColumnIndexOrThrow throws if the
               // cursor lacks that column.
               ContactsAdapter adapter = new ContactsAdapter();
               boolean hasCursor = curSim != null;
               adapter.cursor = curSim;
               adapter.dataValid = hasCursor;
               adapter.rowIdColumn = hasCursor ? curSim.getColumnIndexOrThrow("_id") : -1;
               adapter.layout = android.R.layout.simple_list_item_2;
               adapter.dropDownLayout = android.R.layout.simple_list_item_2;
               adapter.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
               adapter.conversionColumn = -1;
               adapter.toViews = to;
               adapter.fromColumns = ContactsFragment.contactColumns;
               adapter.findColumns(curSim, ContactsFragment.contactColumns);
               fragmentObj.contactList.setAdapter(adapter);
            } else {
               // A missing or empty cursor shows the helper over the fragment view instead of
               // binding an adapter.
               LoadingHelper helper = LoadingHelper.forView(fragmentObj.view);
               helper.prepare();
               helper.show();
            }
         }
      }

      // The dialog is dismissed whether or not anything was bound, including when the view was
      // null or the fragment was removing.
      ContactsFragment.progressDialog.dismiss();
      ContactsFragment.progressDialog.cancel();
   }
}
