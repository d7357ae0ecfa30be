// Stand-in for the media engine's default audio sink, of which only the shared release lock is used.
package audio;

public final class DefaultAudioSink {
    public static final Object releaseLock = new Object();
}
