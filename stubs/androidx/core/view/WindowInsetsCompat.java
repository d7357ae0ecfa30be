// Stand-in for the core library's window insets wrapper over Android's WindowInsets.
package k0;

import android.view.WindowInsets;

public final class m0_2 {
    public final WindowInsets a;

    public m0_2(WindowInsets insets) {
        this.a = insets;
    }

    public boolean h() {
        return a.isConsumed();
    }

    public int d() {
        return a.getSystemWindowInsetLeft();
    }

    public int f() {
        return a.getSystemWindowInsetTop();
    }

    public int e() {
        return a.getSystemWindowInsetRight();
    }

    public int c() {
        return a.getSystemWindowInsetBottom();
    }

    public m0_2 i(int left, int top, int right, int bottom) {
        return new m0_2(a.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
