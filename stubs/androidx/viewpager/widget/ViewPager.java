// Stand-in for the pager view library's pager: a view group whose insets come from its children.
package androidx.viewpager.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import app.inset.ChildInsetsListener;

public final class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
        ViewCompat.setOnApplyWindowInsetsListener(this, new ChildInsetsListener(this));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
