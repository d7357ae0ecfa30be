// Stand-in for the media engine's ListenerSet: events reach each listener in order, then the flags of the round.
package util;

import java.util.ArrayList;
import java.util.List;

import media.FlagSet;

public final class ListenerSet {

    public interface Event {
        void invoke(Object listener);
    }

    public interface IterationFinishedEvent {
        void onIterationFinished(Object listener, FlagSet flags);
    }

    public final List<Object> listeners = new ArrayList<>();
    public final IterationFinishedEvent iterationFinishedEvent;
    private final List<Object[]> queue = new ArrayList<>();

    public ListenerSet(IterationFinishedEvent iterationFinishedEvent) {
        this.iterationFinishedEvent = iterationFinishedEvent;
    }

    public void add(Object listener) {
        listeners.add(listener);
    }

    public void queueEvent(int flag, Event event) {
        queue.add(new Object[]{flag, event});
    }

    public void flushEvents() {
        if (queue.isEmpty()) return;
        FlagSet flags = new FlagSet();
        // Every queued event reaches one listener before the next listener gets any, whereas the
        // real ListenerSet delivers each event to all listeners in turn.
        for (Object listener : new ArrayList<>(listeners)) {
            for (Object[] item : queue) {
                flags.flags.set((Integer) item[0]);
                ((Event) item[1]).invoke(listener);
            }
            if (iterationFinishedEvent != null) iterationFinishedEvent.onIterationFinished(listener, flags);
        }
        queue.clear();
    }

    public void sendEvent(int flag, Event event) {
        queueEvent(flag, event);
        flushEvents();
    }
}
