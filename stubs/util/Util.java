// Stand-in for the media library's Util: the platform level and default locale.
package util;

import android.os.Build;

import java.util.Locale;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }
}
