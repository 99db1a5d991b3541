package app.ui;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
   public final int kind;

   public DialogButtonListener(int kind) {
      this.kind = kind;
   }

   private void handleDialogClick(DialogInterface dialog, int which) {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // For kind 0, the negative button exits the process. Other kinds and buttons
      // do nothing.
      switch(this.kind) {
      case 0:
         if (which == DialogInterface.BUTTON_NEGATIVE) {
            System.exit(0);
         }
      default:
      }
   }
}
