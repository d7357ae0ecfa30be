// Stand-in for the media engine's precondition checks.
package checks;

public final class Checks {

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
