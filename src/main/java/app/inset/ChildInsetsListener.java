package app.inset;

import android.graphics.Rect;
import android.view.View;

import k0.m0_2;
import k0.p_2;
import k0.y;

/**
 * Each side of the returned insets is the minimum over the applied insets and every child's
 * result. The rect field is reused across calls.
 */
public final class ChildInsetsListener implements p_2 {
    public final b_2 parent;
    public final Rect insets;

    public ChildInsetsListener(b_2 parent) {
        this.parent = parent;
        this.insets = new Rect();
    }

    @Override // k0.p_2
    public final m0_2 a(View view, m0_2 windowInsets) {
        m0_2 applied = y.q(view, windowInsets);
        // When this holds, the applied insets come back unchanged and no child is visited.
        if (applied.h()) {
            return applied;
        }
        Rect rect = this.insets;
        rect.left = applied.d();
        rect.top = applied.f();
        rect.right = applied.e();
        rect.bottom = applied.c();
        b_2 parentView = this.parent;
        int childCount = parentView.getChildCount();
        // Keep the smallest inset that any child left unconsumed
        for (int i = 0; i < childCount; i++) {
            m0_2 childInsets = y.e(parentView.getChildAt(i), applied);
            // Example: applied left 24, children give 24 and 0, result left 0. With no children
            // the applied values stay.
            rect.left = Math.min(childInsets.d(), rect.left);
            rect.top = Math.min(childInsets.f(), rect.top);
            rect.right = Math.min(childInsets.e(), rect.right);
            rect.bottom = Math.min(childInsets.c(), rect.bottom);
        }
        return applied.i(rect.left, rect.top, rect.right, rect.bottom);
    }
}
