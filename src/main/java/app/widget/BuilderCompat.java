/*
 * Keeps the API 23 call StaticLayout.Builder.setTextDirection behind a static method, as
 * StaticLayoutApi23 does.
 */
package app.widget;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public final class BuilderCompat {

    public static void setTextDirection(
            final StaticLayout.Builder builder,
            final TextDirectionHeuristic textDirection) {

        builder.setTextDirection(textDirection);
    }
}
