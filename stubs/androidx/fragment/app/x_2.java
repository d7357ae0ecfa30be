// Stand-in for the fragment library's Fragment: arguments, its activity, its view and the hidden-changed callback.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class x_2 {
    public Bundle y_2 = new Bundle();
    public m0_2 f0;
    r activity;
    View view;

    public r d() {
        return activity;
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void onViewCreated(View view);

    public void j0(boolean hidden) {
    }
}
