package app.inset;

import static org.junit.Assert.*;

import android.graphics.Insets;
import android.view.*;
import k0.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ChildInsetsTest {
    private final b_2 pager = new b_2(RuntimeEnvironment.getApplication());
    private final m0_2 insets = new m0_2(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(24, 10, 5, 8)).build());
    private int visits;

    private void child(int left, int top) {
        View v = new View(pager.getContext());
        v.setOnApplyWindowInsetsListener((view, w) -> {
            visits++;
            return w.replaceSystemWindowInsets(left, top, 5, 8);
        });
        pager.addView(v);
    }

    private String sides() {
        m0_2 m = y.e(pager, insets);
        return m.d() + "," + m.f() + "," + m.e() + "," + m.c();
    }

    @Test
    public void smallestInsetPerSide() {
        assertEquals("24,10,5,8", sides());
        child(0, 10);
        child(24, 3);
        assertEquals("0,3,5,8", sides());
    }

    @Test
    public void consumedInsetsReturned() {
        child(0, 0);
        pager.setFitsSystemWindows(true); // consumes them
        assertTrue(y.e(pager, insets).h());
        assertEquals(0, visits);
    }
}
