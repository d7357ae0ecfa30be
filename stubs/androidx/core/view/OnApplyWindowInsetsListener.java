// Stand-in for the core library's insets listener.
package k0;

import android.view.View;

public interface p_2 {
    m0_2 a(View view, m0_2 insets);
}
