// Stand-in for the fragment library's FragmentActivity: shows one fragment at a time in a container view.
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class FragmentActivity extends Activity {
    private Fragment shown;

    /**
     * The library has no such method; fragments are shown through FragmentManager transactions,
     * committed asynchronously by default.
     */
    public void show(int containerId, Fragment fragment) {
        if (shown == fragment) return;
        if (shown != null) {
            shown.view.setVisibility(View.GONE);
            shown.onHiddenChanged(true);
        }
        shown = fragment;
        if (fragment.view != null) {
            fragment.view.setVisibility(View.VISIBLE);
            fragment.onHiddenChanged(false);
            return;
        }
        ViewGroup container = findViewById(containerId);
        fragment.activity = this;
        fragment.view = fragment.onCreateView(getLayoutInflater(), container);
        fragment.mViewLifecycleOwner = new FragmentViewLifecycleOwner();
        container.addView(fragment.view);
        fragment.onViewCreated(fragment.view);
    }
}
