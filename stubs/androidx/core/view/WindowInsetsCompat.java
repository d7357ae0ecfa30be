// Stand-in for the core library's window insets wrapper over Android's WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

public final class WindowInsetsCompat {
    public final WindowInsets windowInsets;

    /**
     * Public here; the library keeps this constructor private and wraps insets through
     * toWindowInsetsCompat.
     */
    public WindowInsetsCompat(WindowInsets insets) {
        this.windowInsets = insets;
    }

    public boolean isConsumed() {
        return windowInsets.isConsumed();
    }

    public int getSystemWindowInsetLeft() {
        return windowInsets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetTop() {
        return windowInsets.getSystemWindowInsetTop();
    }

    public int getSystemWindowInsetRight() {
        return windowInsets.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetBottom() {
        return windowInsets.getSystemWindowInsetBottom();
    }

    public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat(windowInsets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
