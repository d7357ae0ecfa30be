// Stand-in for the danmaku library's playback clock.
package timing;

public class Timer {
}
