// Stand-in for the event bus: posted events reach every subscriber on the main thread.
package control;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import app.task.TaskRunner;
import event.Event;

public final class EventController {
    public final List<Consumer<Event>> subscribers = new CopyOnWriteArrayList<>();

    public void post(Event event) {
        new Handler(Looper.getMainLooper()).post(new TaskRunner(this, event, 9));
    }

    public void handle(Event event) {
        for (Consumer<Event> subscriber : subscribers) subscriber.accept(event);
    }
}
