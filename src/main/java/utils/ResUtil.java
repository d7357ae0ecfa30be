/*
 * Converts dp to pixels by multiplying by the display density and rounding; for example, 10 dp at
 * density 1.5 gives 15.
 */
package utils;

import com.fongmi.android.tv.App;

public class ResUtil {

    public static int dpToPx(int dp) {
        return Math.round(dp * App.instance.getResources().getDisplayMetrics().density);
    }
}
