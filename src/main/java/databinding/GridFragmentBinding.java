/*
 * Inflates the grid fragment layout without attaching it to the parent. It looks up the result
 * grid and the progress layout once, wrapping the progress layout in ProgressBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;

import tk.dubi.tv.R;

public final class GridFragmentBinding implements ViewBinding {
    private final View root;
    public final CustomVerticalGridView recycler;
    public final ProgressBinding progressLayout;

    private GridFragmentBinding(View root) {
        this.root = root;
        recycler = root.findViewById(R.id.recycler);
        progressLayout = new ProgressBinding(root.findViewById(R.id.progressLayout));
    }

    public static GridFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout is not attached to the parent here, so the fragment's onCreateView can return
        // the root and leave attaching it to the fragment manager.
        return new GridFragmentBinding(inflater.inflate(R.layout.fragment_grid, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
