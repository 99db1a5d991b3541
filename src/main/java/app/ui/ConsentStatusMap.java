/*
 * Static table that maps each ConsentStatus ordinal to a fixed code: PERSONALIZED to 1,
 * NON_PERSONALIZED to 2 and UNKNOWN to 3.
 */
package app.ui;

import com.google.ads.consent.ConsentStatus;

public abstract class ConsentStatusMap {
   public static final int[] $SwitchMap$com$google$ads$consent$ConsentStatus = new int[ConsentStatus.values().length];

   static {
      // Each entry is set in its own try, so a constant missing from the runtime enum leaves its
      // slot at 0 instead of stopping class initialization.
      try {
         $SwitchMap$com$google$ads$consent$ConsentStatus[ConsentStatus.PERSONALIZED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$google$ads$consent$ConsentStatus[ConsentStatus.NON_PERSONALIZED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$google$ads$consent$ConsentStatus[ConsentStatus.UNKNOWN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}
