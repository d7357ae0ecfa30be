// Stand-in for the core library's view helpers for window insets.
package k0;

import android.view.View;

public final class y {
    public static m0_2 q(View view, m0_2 insets) {
        return new m0_2(view.onApplyWindowInsets(insets.a));
    }

    public static m0_2 e(View view, m0_2 insets) {
        return new m0_2(view.dispatchApplyWindowInsets(insets.a));
    }

    public static void setOnApplyWindowInsetsListener(View view, p_2 listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.a(v, new m0_2(insets)).a);
    }
}
