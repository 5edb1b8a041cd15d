/*
 * Holds the screen width set at startup and converts dp to whole pixels.
 */
package shared.base.lib.utils;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public class DisplayUtils {
    /**
     * The screen's width in pixels, set when the application starts.
     */
    public static int screenWidth;

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which gives 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
