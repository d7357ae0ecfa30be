// Stand-in for the engine's bound callback: an action tied to the object it acts on.
package app.task;

public final class BoundAction {
    public final Object target;

    public BoundAction(Object target) {
        this.target = target;
    }
}
