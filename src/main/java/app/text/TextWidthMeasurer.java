/*
 * Measures the drawn width of a string with an anti-aliased TextPaint and caches the result. The
 * owner is held only by a weak reference. measure computes a width only while dirty is true and
 * then clears the flag. Until something sets dirty again, every call returns the cached width,
 * even when a different string is passed.
 */
package app.text;

import android.graphics.Paint;
import android.text.TextPaint;

import app.style.ViewStateHolder;
import app.tasks.InvalidationCallback;

import java.lang.ref.WeakReference;

public final class TextWidthMeasurer {
   public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
   public final InvalidationCallback callback = new InvalidationCallback(this, 1);
   public ViewStateHolder observer;
   public boolean dirty = true;
   public float cachedWidth;
   public WeakReference ownerRef = new WeakReference(null);

   public TextWidthMeasurer(StateHolder owner) {
      this.ownerRef = new WeakReference(owner);
   }

   public final float measure(String text) {
      if (!this.dirty) {
         return this.cachedWidth;
      } else {
         Paint paint = this.paint;
         // A null string measures as 0 and is cached like any other result.
         this.cachedWidth = text == null ? 0.0F : paint.measureText((CharSequence)text, 0, text.length());
         if (text != null) {
            Math.abs(paint.getFontMetrics().ascent);
         }

         this.dirty = false;
         return this.cachedWidth;
      }
   }
}
