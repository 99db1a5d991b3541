/*
 * Click listener bound to a DeviceInfoFragment. Every kind, including unknown values, calls
 * copyDialCode with the clicked view.
 */
package app.ui;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
   /**
    * The fragment sets 0, 1 or 2 per slot button, but the value does not change the action.
    */
   public final int kind;
   public final DeviceInfoFragment owner;

   public ButtonClickListener(DeviceInfoFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         this.owner.copyDialCode(view);
         break;
      case 1:
         this.owner.copyDialCode(view);
         break;
      default:
         this.owner.copyDialCode(view);
      }

   }
}
