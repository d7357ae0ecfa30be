/*
 * Applies window insets to a ViewPager, then hands the same insets to each child and reports back
 * the smallest system window inset any child left on each side, starting from the pager's own
 * values.
 */
package app.inset;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public final class ChildInsetsListener implements OnApplyWindowInsetsListener {
    public final ViewPager parent;
    /**
     * Scratch rectangle reused by every call, so each call overwrites what the previous one left.
     */
    public final Rect insets;

    public ChildInsetsListener(ViewPager parent) {
        this.parent = parent;
        this.insets = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, windowInsets);
        // Consumed insets are returned as they are, and no child sees them.
        if (applied.isConsumed()) {
            return applied;
        }
        Rect rect = this.insets;
        rect.left = applied.getSystemWindowInsetLeft();
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        ViewPager parentView = this.parent;
        int childCount = parentView.getChildCount();
        // Keep the smallest inset that any child left unconsumed
        for (int i = 0; i < childCount; i++) {
            // Every child gets the full applied insets, not the running minimum; e.g. pager top
            // 48, one child returns 0 and another returns 48, so the result's top is 0.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(parentView.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
