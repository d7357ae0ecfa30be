// Stand-in for the leanback VerticalGridView: a vertical list of rows with spacing between them.
package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalGridView extends RecyclerView {
    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVerticalSpacing(int spacing) {
        gap = spacing;
    }

    // Brings the focus back to the grid when its screen shows again.
    public void D0() {
        requestFocus();
    }
}
