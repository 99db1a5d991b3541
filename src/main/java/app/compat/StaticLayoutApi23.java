/*
 * Thin static wrappers over StaticLayout.Builder, which exists only from API 23, so callers reach
 * it through one class after checking the SDK level. Each setter changes the builder in place and
 * returns nothing, so the same builder passes through the setters before it is built.
 */
package app.compat;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * StaticLayout.Builder calls of API 23.
 */
public final class StaticLayoutApi23 {

    /**
     * A builder for the text from 0 to end.
     */
    public static StaticLayout.Builder obtain(
            final CharSequence text,
            final int end,
            final TextPaint paint,
            final int width) {

        // The start index is fixed at 0, so the layout covers text from 0 to end; end must not
        // exceed text.length().
        return StaticLayout.Builder.obtain(text, 0, end, paint, width);
    }

    public static void setAlignment(
            final StaticLayout.Builder builder,
            final Layout.Alignment alignment) {

        builder.setAlignment(alignment);
    }

    public static void setIncludePad(
            final StaticLayout.Builder builder,
            final boolean includePad) {

        builder.setIncludePad(includePad);
    }

    public static void setEllipsize(
            final StaticLayout.Builder builder,
            final TextUtils.TruncateAt ellipsize) {

        builder.setEllipsize(ellipsize);
    }

    public static void setMaxLines(
            final StaticLayout.Builder builder,
            final int maxLines) {

        builder.setMaxLines(maxLines);
    }

    public static void setLineSpacing(
            final StaticLayout.Builder builder,
            final float spacingAdd,
            final float spacingMult) {

        builder.setLineSpacing(spacingAdd, spacingMult);
    }

    public static void setBreakStrategy(
            final StaticLayout.Builder builder,
            final int breakStrategy) {

        builder.setBreakStrategy(breakStrategy);
    }
}
