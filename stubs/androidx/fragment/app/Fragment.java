// Stand-in for the fragment library's Fragment: arguments, its activity, its view and the hidden-changed callback.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Fragment {
    /**
     * Never null here; the library's Fragment leaves its arguments null until they are set.
     */
    public Bundle mArguments = new Bundle();
    public FragmentViewLifecycleOwner mViewLifecycleOwner;
    FragmentActivity activity;
    View view;

    public FragmentActivity getActivity() {
        return activity;
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void onViewCreated(View view);

    public void onHiddenChanged(boolean hidden) {
    }
}
