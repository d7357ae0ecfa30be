// Stand-in for the material library's side sheet behavior: its state shows or hides the sheet view.
package com.google.android.material.sidesheet;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.ViewCommand;
import app.task.SideSheetAction;

public final class SideSheetBehavior {
    public static final int STATE_EXPANDED = 3, STATE_HIDDEN = 5;
    public final View sheet;
    public int state = STATE_EXPANDED;

    // Registers the expand and dismiss accessibility actions of the sheet.
    public SideSheetBehavior(View sheet) {
        this.sheet = sheet;
        ViewCommand expand = new SideSheetAction(this, STATE_EXPANDED, 1);
        ViewCommand hide = new SideSheetAction(this, STATE_HIDDEN, 1);
        sheet.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == AccessibilityNodeInfo.ACTION_EXPAND) return expand.perform(host);
                if (action == AccessibilityNodeInfo.ACTION_DISMISS) return hide.perform(host);
                return super.performAccessibilityAction(host, action, args);
            }
        });
    }

    /**
     * Applies any state at once here; the library animates and rejects dragging or settling.
     */
    public void setState(int state) {
        this.state = state;
        sheet.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
    }
}
