/*
 * A single item-click listener serves three owners, chosen by kind. Kind 0 opens a contact insert
 * screen prefilled from a ContactsFragment row. Kind 1 selects and forwards the click in a
 * DropdownPopupMenu. Any other kind resolves the item for a SpinnerPopup and passes the click to
 * its listener. target is cast per kind, so kind and target type must match.
 */
package app.ui;

import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.AdapterView;

import app.widget.ListPopupWindow;
import app.widget.DropdownPopupMenu;

import app.dropdown.SpinnerPopup;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
   public final int kind;
   public final Object target;

   public ItemClickDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      switch(this.kind) {
      case 0:
         // The adapter item is read as a Cursor; its columns 1 and 2 fill the name and phone
         // extras, with the home phone type.
         Cursor cursor = (Cursor)parent.getAdapter().getItem(position);
         Intent intent = new Intent("android.intent.action.INSERT");
         intent.setType("vnd.android.cursor.dir/raw_contact");
         intent.putExtra("name", cursor.getString(1)).putExtra("phone", cursor.getString(2)).putExtra("phone_type", Phone.TYPE_HOME);
         ((ContactsFragment)this.target).startActivity(intent);
         break;
      case 1:
         DropdownPopupMenu dropdown = (DropdownPopupMenu)this.target;
         // The selection is set before performItemClick, so the owner's listener sees the new
         // position. The popup is dismissed whether or not a listener exists.
         dropdown.owner.setSelection(position);
         if (dropdown.owner.getOnItemClickListener() != null) {
            dropdown.owner.performItemClick(view, position, dropdown.adapter.getItemId(position));
         }

         dropdown.dismiss();
         break;
      default:
         SpinnerPopup spinner = (SpinnerPopup)this.target;
         Object item;
         // A negative position has no row of its own, so the item is the popup list's selected
         // item, or null when the popup is not showing.
         if (position < 0) {
            ListPopupWindow itemPopup = spinner.popup;
            item = !itemPopup.popupWindow.isShowing() ? null : itemPopup.listView.getSelectedItem();
         } else {
            item = spinner.getAdapter().getItem(position);
         }

         SpinnerPopup.selectItem(spinner, item);

         AdapterView.OnItemClickListener listener = spinner.getOnItemClickListener();
         ListPopupWindow listPopup = spinner.popup;
         if (listener != null) {
            View selectedView = null;
            long selectedId;
            // A real view with a non-negative position passes through as given. Otherwise the
            // values are rebuilt from the popup list, giving position -1, a null view and id
            // Long.MIN_VALUE when it is hidden.
            if (view != null && position >= 0) {
               selectedId = id;
               selectedView = view;
            } else {
               if (listPopup.popupWindow.isShowing()) {
                  selectedView = listPopup.listView.getSelectedView();
               }

               if (!listPopup.popupWindow.isShowing()) {
                  position = -1;
               } else {
                  position = listPopup.listView.getSelectedItemPosition();
               }

               if (!listPopup.popupWindow.isShowing()) {
                  selectedId = Long.MIN_VALUE;
               } else {
                  selectedId = listPopup.listView.getSelectedItemId();
               }
            }

            listener.onItemClick(listPopup.listView, selectedView, position, selectedId);
         }

         // Dismissal comes after the listener has run, so the listener still receives the popup's
         // list view.
         listPopup.dismiss();
      }

   }
}
