// Stand-in for the RTSP engine's track: its id and its loader, if any.
package androidx.media3.exoplayer.rtsp;

public final class a_2 {
    private final int trackId;
    private final g_2.a_2 loader;

    public a_2(int trackId, g_2.a_2 loader) {
        this.trackId = trackId;
        this.loader = loader;
    }

    public g_2.a_2 k() {
        return loader;
    }

    public int d() {
        return trackId;
    }
}
