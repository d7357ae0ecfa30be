/*
 * Robolectric tests of how a ViewPager dispatches window insets to its children. Each child
 * listener counts its visits and returns the insets with its own left and top. The pager must
 * return, per side, the smallest inset any child returned, or the incoming insets when it has no
 * children. When the pager fits system windows, it consumes them and no child is visited.
 */
package app.inset;

import static org.junit.Assert.*;

import android.graphics.Insets;
import android.view.*;
import androidx.core.view.*;
import androidx.viewpager.widget.ViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ChildInsetsTest {
    private final ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
    /**
     * Left 24, top 10, right 5, bottom 8.
     */
    private final WindowInsetsCompat insets = new WindowInsetsCompat(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(24, 10, 5, 8)).build());
    private int visits;

    private void child(int left, int top) {
        View v = new View(pager.getContext());
        v.setOnApplyWindowInsetsListener((view, w) -> {
            visits++;
            // Right and bottom stay 5 and 8, so only left and top differ between children.
            return w.replaceSystemWindowInsets(left, top, 5, 8);
        });
        pager.addView(v);
    }

    private String sides() {
        WindowInsetsCompat m = ViewCompat.dispatchApplyWindowInsets(pager, insets);
        return m.getSystemWindowInsetLeft() + "," + m.getSystemWindowInsetTop() + "," + m.getSystemWindowInsetRight() + "," + m.getSystemWindowInsetBottom();
    }

    @Test
    public void smallestInsetPerSide() {
        assertEquals("24,10,5,8", sides());
        child(0, 10);
        child(24, 3);
        // Left is min(0, 24) = 0 and top is min(10, 3) = 3; right and bottom keep 5 and 8.
        assertEquals("0,3,5,8", sides());
    }

    @Test
    public void consumedInsetsReturned() {
        child(0, 0);
        pager.setFitsSystemWindows(true); // consumes them
        assertTrue(ViewCompat.dispatchApplyWindowInsets(pager, insets).isConsumed());
        // The child listener never ran, because the pager consumed the insets first.
        assertEquals(0, visits);
    }
}
