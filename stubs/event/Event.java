// Stand-in for an event of the app's event bus.
package event;

public class Event {
}
