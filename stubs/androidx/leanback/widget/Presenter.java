// Stand-in for the leanback Presenter: makes the view of one item.
package androidx.leanback.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class Presenter {
    public abstract View view(ViewGroup parent, Object item);
}
