/*
 * Dialog button handler tied to MainActivity. For kind 0, the negative button finishes the
 * activity and exits the process, and the positive button requests READ_PHONE_STATE. Any other
 * kind requests READ_CONTACTS on the positive button only. Other buttons do nothing.
 */
package app.ui;

import android.content.DialogInterface;

import me.lornelor.simcardinfo.MainActivity;

import helpers.PermissionHelper;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final MainActivity activity;

   public PermissionDialogListener(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0:
         MainActivity host = this.activity;
         switch(which) {
         case DialogInterface.BUTTON_NEGATIVE:
            host.finish();
            System.exit(0);
            break;
         case DialogInterface.BUTTON_POSITIVE:
            PermissionHelper.request(host, "android.permission.READ_PHONE_STATE");
            break;
         default:
            break;
         }
         break;
      default:
         if (which == DialogInterface.BUTTON_POSITIVE) {
            PermissionHelper.request(this.activity, "android.permission.READ_CONTACTS");
         }
      }

   }
}
