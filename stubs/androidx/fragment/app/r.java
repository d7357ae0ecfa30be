// Stand-in for the fragment library's FragmentActivity: shows one fragment at a time in a container view.
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class r extends Activity {
    private x_2 shown;

    public void show(int containerId, x_2 fragment) {
        if (shown == fragment) return;
        if (shown != null) {
            shown.view.setVisibility(View.GONE);
            shown.j0(true);
        }
        shown = fragment;
        if (fragment.view != null) {
            fragment.view.setVisibility(View.VISIBLE);
            fragment.j0(false);
            return;
        }
        ViewGroup container = findViewById(containerId);
        fragment.activity = this;
        fragment.view = fragment.onCreateView(getLayoutInflater(), container);
        fragment.f0 = new m0_2();
        container.addView(fragment.view);
        fragment.onViewCreated(fragment.view);
    }
}
