// Stand-in for the pager view library's pager: a view group whose insets come from its children.
package app.inset;

import android.content.Context;
import android.view.ViewGroup;

import k0.y;

public final class b_2 extends ViewGroup {
    public b_2(Context context) {
        super(context);
        y.setOnApplyWindowInsetsListener(this, new ChildInsetsListener(this));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
