/*
 * Collects text, paint, width and layout options in public fields, then turns them into a
 * StaticLayout through build. On API 23 and later, build drives StaticLayout.Builder through the
 * StaticLayoutApi23 and BuilderCompat wrappers and sets the text direction from rtl. Below API 23
 * it finds a declared StaticLayout constructor by reflection and makes it accessible. That
 * constructor and the text direction are kept in static fields for later builds. A failure in the
 * lookup or in the constructor call is rethrown as TextLayoutException.
 */
package app.text;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.reflect.Constructor;

import app.compat.StaticLayoutApi23;
import app.widget.BuilderCompat;

public final class StaticLayoutBuilder {
   public boolean rtl;
   public CharSequence text;
   public final TextPaint paint;
   public final int width;
   public int end;
   public Layout.Alignment alignment;
   public int maxLines;
   public float spacingAdd;
   public float spacingMult;
   public int breakStrategy;
   public boolean includePad;
   public TextUtils.TruncateAt ellipsize;
   /**
    * Fixed when the class loads and copied into each new builder's breakStrategy.
    */
   public static final int defaultBreakStrategy;
   /**
    * Reflective constructor handle shared by all builders in the process once the first lookup
    * succeeds.
    */
   public static Constructor layoutConstructor;
   public static TextDirectionHeuristic textDirection;
   /**
    * Set only after the lookup succeeds; a failed lookup leaves it false, so the next build tries
    * again.
    */
   public static boolean reflectionReady;

   public StaticLayoutBuilder(CharSequence text, TextPaint paint, int width) {
      this.text = text;
      this.paint = paint;
      this.width = width;
      // By default end covers the whole text; build later clamps it to the length of the possibly
      // ellipsized text.
      this.end = text.length();
      this.alignment = Layout.Alignment.ALIGN_NORMAL;
      this.maxLines = Integer.MAX_VALUE;
      this.spacingAdd = 0.0F;
      this.spacingMult = 1.0F;
      this.breakStrategy = defaultBreakStrategy;
      this.includePad = true;
      this.ellipsize = null;
   }

   public final StaticLayout build() throws TextLayoutException {
      TextPaint paint = this.paint;
      if (this.text == null) {
         this.text = "";
      }

      // A negative width is clamped to 0, e.g. -5 becomes 0, and this value serves as both layout
      // width and ellipsize width.
      int max = Math.max(0, this.width);
      CharSequence text = this.text;
      // Single-line layouts are truncated to the width up front with the chosen ellipsize mode, so
      // the layout gets text that already fits one line.
      if (this.maxLines == 1) {
         text = TextUtils.ellipsize(this.text, this.paint, max, this.ellipsize);
      }

      // Truncation can shorten the text below end, e.g. end 50 with a 12-character result becomes
      // 12, which keeps the range inside the text.
      this.end = Math.min(text.length(), this.end);
      StaticLayout layout;
      if (Build.VERSION.SDK_INT >= 23) {
         // This overwrites the stored alignment, so it stays ALIGN_OPPOSITE for later build calls
         // on this same builder.
         if (this.rtl && this.maxLines == 1) {
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
         }

         StaticLayout.Builder builder1 = StaticLayoutApi23.obtain(text, this.end, paint, max);
         StaticLayoutApi23.setAlignment(builder1, this.alignment);
         StaticLayoutApi23.setIncludePad(builder1, this.includePad);
         BuilderCompat.setTextDirection(builder1, this.rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
         if (this.ellipsize != null) {
            StaticLayoutApi23.setEllipsize(builder1, this.ellipsize);
         }

         StaticLayoutApi23.setMaxLines(builder1, this.maxLines);
         // Spacing is passed only when it differs from the defaults of add 0 and mult 1.
         if (this.spacingAdd != 0.0F || this.spacingMult != 1.0F) {
            StaticLayoutApi23.setLineSpacing(builder1, this.spacingAdd, this.spacingMult);
         }

         // The break strategy is applied only when more than one line is allowed.
         if (this.maxLines > 1) {
            StaticLayoutApi23.setBreakStrategy(builder1, this.breakStrategy);
         }

         layout = builder1.build();
      } else {
         // Older platforms: use the hidden StaticLayout constructor through reflection
         if (!reflectionReady) {
            try {
               textDirection = Build.VERSION.SDK_INT < 23 || !this.rtl ? TextDirectionHeuristics.LTR : TextDirectionHeuristics.RTL;
               layoutConstructor = StaticLayout.class.getDeclaredConstructor(CharSequence.class, Integer.TYPE, Integer.TYPE, TextPaint.class, Integer.TYPE, Layout.Alignment.class, TextDirectionHeuristic.class, Float.TYPE, Float.TYPE, Boolean.TYPE, TextUtils.TruncateAt.class, Integer.TYPE, Integer.TYPE);
               layoutConstructor.setAccessible(true);
               reflectionReady = true;
            } catch (Exception e) {
               throw new TextLayoutException(e);
            }
         }

         try {
            // The order follows the looked-up signature: range 0..end, width max, alignment,
            // cached direction, fixed spacing values 1.0 and 0.0, includePad, no ellipsize mode,
            // ellipsize width max and maxLines. The spacing and ellipsize fields are not used on
            // this path.
            Object[] args = new Object[] {text, 0, this.end, paint, max, this.alignment, textDirection, 1.0F, 0.0F, this.includePad, null, max, this.maxLines};
            layout = (StaticLayout)layoutConstructor.newInstance(args);
         } catch (Exception e) {
            throw new TextLayoutException(e);
         }
      }

      return layout;
   }

   static {
      // The default break strategy is 1 on API 23 and later and 0 below that.
      defaultBreakStrategy = Build.VERSION.SDK_INT >= 23 ? 1 : 0;
      reflectionReady = false;
   }
}
