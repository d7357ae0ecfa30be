package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

/**
 * The result grid; header views are the ones above it on screen, and moveTop tells whether going back
 * returns to the first row (off while inside a folder).
 */
public class CustomVerticalGridView extends VerticalGridView {
    public View[] header;
    /**
     * True by default; turned off while inside a folder.
     */
    public boolean moveTop = true;

    public CustomVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With no arguments the header is an empty array.
     */
    public void setHeader(View... header) {
        this.header = header;
    }

    public void setMoveTop(boolean moveTop) {
        this.moveTop = moveTop;
    }
}
