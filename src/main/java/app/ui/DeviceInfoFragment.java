/*
 * Fills the device info screen from Build fields, system properties, MainActivity's static
 * TelephonyManager, and SimSlotInfo.getImei for each slot. When a slot's value equals a fixed
 * fallback resource string, its text is hidden and a button is shown instead. That button's
 * ButtonClickListener calls copyDialCode. The second and third slot rows depend on two separate
 * SimInfoUtils checks, and the serial row exists only below API 28.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import java.text.NumberFormat;

import me.lornelor.simcardinfo.MainActivity;

import app.siminfo.SimSlotInfo;
import app.sim.SimInfoUtils;

public class DeviceInfoFragment extends Fragment {
   public ClipboardManager clipboardManager;

   /**
    * The view is used only for its context. The method puts the fixed text "*#06#" on the
    * clipboard as plain text, shows a long toast, then starts an ACTION_DIAL intent with no number
    * set.
    */
   public final void copyDialCode(View view) {
      view.getContext();
      this.clipboardManager = (ClipboardManager)view.getContext().getSystemService("clipboard");
      ClipData clipData = ClipData.newPlainText("key", "*#06#");
      this.clipboardManager.setPrimaryClip(clipData);
      Toast.makeText(view.getContext().getApplicationContext(), this.getString(2131755268), Toast.LENGTH_LONG).show();
      Intent intent = new Intent("android.intent.action.DIAL");
      this.startActivity(intent);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      // cpuArch keeps "Not Available" if os.arch cannot be read. arch starts as "ARM" and stays
      // that way for the AAR and ARM prefixes.
      String cpuArch = "Not Available";
      String arch = "ARM";
      View rootView = inflater.inflate(2131427381, container, false);
      TextView manufacturer = rootView.findViewById(2131231229);
      TextView brand = rootView.findViewById(2131231201);
      TextView model = rootView.findViewById(2131231233);
      TextView deviceName = rootView.findViewById(2131231205);
      TextView simNumber1 = rootView.findViewById(2131231215);
      Button simNumber1Button = rootView.findViewById(2131231223);
      TextView simNumber2Label = rootView.findViewById(2131231213);
      TextView simNumber2 = rootView.findViewById(2131231216);
      Button simNumber2Button = rootView.findViewById(2131231218);
      TextView simNumber3Label = rootView.findViewById(2131231214);
      TextView simNumber3 = rootView.findViewById(2131231219);
      Button simNumber3Button = rootView.findViewById(2131231221);
      TextView serialNumLabel = rootView.findViewById(2131231210);
      TextView serialNum = rootView.findViewById(2131231211);
      TextView androidVersion = rootView.findViewById(2131231199);
      TextView build = rootView.findViewById(2131231203);
      CardView card = rootView.findViewById(2131230821);
      TextView reservedText = rootView.findViewById(2131231231);
      TextView sdkApi = rootView.findViewById(2131231243);
      TextView kernel = rootView.findViewById(2131231225);
      TextView phoneType = rootView.findViewById(2131231239);
      TextView cpuArchText = rootView.findViewById(2131231209);
      manufacturer.setText(Build.MANUFACTURER);
      brand.setText(Build.BRAND);
      model.setText(Build.MODEL);
      deviceName.setText(Build.DEVICE);
      String simNum1 = SimSlotInfo.getImei(getContext(), 0);
      simNumber1.setText(simNum1);
      // Only an exact match with the fallback string swaps the text for the button. Any other
      // value, including an empty one, stays visible as text.
      if (simNum1.equals(getString(2131755232))) {
         simNumber1.setVisibility(View.GONE);
         simNumber1Button.setVisibility(View.VISIBLE);
         simNumber1Button.setOnClickListener(new ButtonClickListener(this, 0));
      }

      androidVersion.setText(Build.VERSION.RELEASE);
      build.setText(Build.ID);
      kernel.setText(System.getProperty("os.version"));
      // NumberFormat uses the default locale, so the API level is shown with that locale's digits
      // and grouping.
      sdkApi.setText(NumberFormat.getInstance().format(Build.VERSION.SDK_INT));
      Context context = getContext();
      String phoneTypeText;

      try {
         // Any RuntimeException here, including a NullPointerException when the static manager is
         // null, falls back to the same string used for unknown phone types. PHONE_TYPE_NONE is
         // shown as "Tablet".
         int phoneTypeInt = MainActivity.telephonyManager.getPhoneType();
         switch(phoneTypeInt) {
         case TelephonyManager.PHONE_TYPE_NONE:
            phoneTypeText = "Tablet";
            break;
         case TelephonyManager.PHONE_TYPE_GSM:
            phoneTypeText = "GSM";
            break;
         case TelephonyManager.PHONE_TYPE_CDMA:
            phoneTypeText = "CDMA";
            break;
         case TelephonyManager.PHONE_TYPE_SIP:
            phoneTypeText = "SIP";
            break;
         default:
            phoneTypeText = context.getString(2131755257);
         }
      } catch (RuntimeException e) {
         phoneTypeText = context.getString(2131755257);
      }

      phoneType.setText(phoneTypeText);

      // Labeled block: only reading the property is guarded, and a failure there jumps past the
      // block with cpuArch unchanged.
      archBlock: {
         String osArch;
         try {
            osArch = System.getProperty("os.arch");
         } catch (RuntimeException re) {
            break archBlock;
         }

         // The first three letters, upper-cased, choose the family. "aarch64" gives "AAR" and
         // keeps ARM, "i686" gives "I68" and maps to x86, and anything unmatched becomes
         // "Unknown".
         String prefix = osArch.substring(0, 3).toUpperCase();
         switch(prefix) {
            case "AAR":
            case "ARM":
               break;
            case "I68":
            case "X86":
               arch = "x86";
               break;
            case "MIP":
               arch = "MIPS";
               break;
            default:
               arch = "Unknown";
               break;
         }

         // Bitness comes from whether any 64-bit ABI is listed, not from os.arch. For example,
         // "armv7l" on a device that lists a 64-bit ABI reads "ARM 64bit".
         cpuArch = arch.concat(Build.SUPPORTED_64_BIT_ABIS.length > 0 ? " 64bit" : " 32bit");
      }

      cpuArchText.setText(cpuArch);
      if (MainActivity.permissionDenied) {
         card.setVisibility(View.GONE);
      } else {
         card.setVisibility(View.GONE);
      }

      // Slot index 1 is read only when hasDefaultSimCard is true, and slot index 2 only when
      // hasSimCard is true. Each false check hides that row's label and value.
      if (SimInfoUtils.hasDefaultSimCard()) {
         String simNum2 = SimSlotInfo.getImei(getContext(), 1);
         simNumber2.setText(simNum2);
         if (simNum2.equals(getString(2131755232))) {
            simNumber2.setVisibility(View.GONE);
            simNumber2Button.setVisibility(View.VISIBLE);
            simNumber2Button.setOnClickListener(new ButtonClickListener(this, 1));
         }
      } else {
         simNumber2Label.setVisibility(View.GONE);
         simNumber2.setVisibility(View.GONE);
      }

      if (SimInfoUtils.hasSimCard()) {
         String simNum3 = SimSlotInfo.getImei(getContext(), 2);
         simNumber3.setText(simNum3);
         if (simNum3.equals(getString(2131755232))) {
            simNumber3.setVisibility(View.GONE);
            simNumber3Button.setVisibility(View.VISIBLE);
            simNumber3Button.setOnClickListener(new ButtonClickListener(this, 2));
         }
      } else {
         simNumber3Label.setVisibility(View.GONE);
         simNumber3.setVisibility(View.GONE);
      }

      // Below API 28 the serial comes from Build.getSerial on 26 and 27 and from Build.SERIAL
      // before that. A RuntimeException such as a SecurityException shows the fallback string.
      // From API 28 on, the label and value are hidden.
      if (Build.VERSION.SDK_INT < 28) {
         String serial;
         try {
            if (Build.VERSION.SDK_INT >= 26) {
               serial = Build.getSerial();
            } else {
               serial = Build.SERIAL;
            }
         } catch (RuntimeException re) {
            serial = getString(2131755257);
         }

         serialNum.setText(serial);
      } else {
         serialNumLabel.setVisibility(View.GONE);
         serialNum.setVisibility(View.GONE);
      }

      return rootView;
   }
}
