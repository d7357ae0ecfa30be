// Stand-in for a support-library helper whose call in TaskRunner kind 4 does nothing here.
package android.support.v4.media;

public final class a_2 {
    public static void y(Object o) {
    }
}
