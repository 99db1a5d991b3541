/*
 * Gives empty bodies for the before-change and during-change callbacks. onTextChanged is final, so
 * subclasses implement only afterTextChanged.
 */
package app.text;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
