package app.tv.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A screen part built from a view binding: the binding's root is the view, then initView and initData run.
 */
public abstract class BaseFragment extends Fragment {

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The binding is built here, before initView runs, so initView can use it.
        return createBinding(inflater, container).getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        // Views are set up first, then data loads into them.
        initView();
        initData();
    }
}
