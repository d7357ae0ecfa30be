/*
 * Robolectric tests for several small components. A side sheet must react to accessibility
 * actions, and an event bus must deliver on the main looper. A JavaScript function must be fed
 * from LiveData, a line reader must post each line, and a set must run its suppliers only when
 * read.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.lifecycle.LiveData;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.whl.quickjs.wrapper.JSFunction;
import component.LazySet;
import control.EventController;
import event.Event;
import java.io.ByteArrayInputStream;
import java.util.*;
import js.Invoker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.*;
import org.robolectric.*;
import transport.Transport;

@RunWith(RobolectricTestRunner.class)
public class MiscTasksTest {
    @Test
    public void sideSheetShowsAndHides() {
        View sheet = new View(RuntimeEnvironment.getApplication());
        new SideSheetBehavior(sheet);
        sheet.performAccessibilityAction(0x100000, null); // dismiss
        // The sheet view itself is hidden by the first action.
        assertEquals(View.GONE, sheet.getVisibility());
        sheet.performAccessibilityAction(0x40000, null); // expand
        assertEquals(View.VISIBLE, sheet.getVisibility());
    }

    @Test
    public void eventReachesSubscribers() {
        EventController bus = new EventController();
        List<Event> got = new ArrayList<>();
        bus.subscribers.add(got::add);
        Event a = new Event();
        bus.post(a);
        bus.post(a);
        // Posting only queues delivery on the main looper, so nothing arrives before the looper is
        // idled.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The same event posted twice is delivered twice, in order.
        assertEquals(List.of(a, a), got);
    }

    @Test
    public void jsCallbackGetsValue() {
        Context cx = Context.enter();
        Scriptable scope = cx.initStandardObjects();
        // The function stores into the global out either a list's size or the value plus one.
        Function fn = cx.compileFunction(scope, "function(v){ out = v.size ? v.size() : v + 1 }", "t", 1, null);
        Context.exit();
        LiveData source = new LiveData();
        new Invoker(source, new JSFunction(scope, fn));
        source.setValue(41);
        // JavaScript arithmetic yields a double, so 41 + 1 reads back as 42.0.
        assertEquals(42.0, scope.get("out", scope));
        source.setValue(List.of("a", "b"));
        // The list is reached as a Java object, and its size comes back as the integer 2, not a
        // double.
        assertEquals(2, scope.get("out", scope));
    }

    @Test
    public void transportDeliversLines() throws Exception {
        List<Object> got = new ArrayList<>();
        // join waits for the reading thread, but the lines still arrive through the main looper.
        new Transport(m -> got.add(m.body)).read(new ByteArrayInputStream("hi\nyo\n".getBytes())).join();
        shadowOf(Looper.getMainLooper()).idle();
        // Each newline ends one message, and the trailing newline adds no empty message.
        assertEquals(List.of("hi", "yo"), got);
    }

    @Test
    public void lazySetResolvesOnRead() {
        LazySet set = new LazySet();
        int[] calls = {0};
        set.add(() -> ++calls[0] * 10);
        // Adding does not call the supplier.
        assertEquals(0, calls[0]);
        // The first read calls it once, giving 1 * 10.
        assertEquals(Set.of(10), set.get());
        set.add(() -> 99);
        // The set still holds 10, not 20, so the first supplier was not called a second time.
        assertEquals(Set.of(10, 99), set.get());
    }
}
