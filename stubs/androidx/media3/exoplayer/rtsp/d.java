// Stand-in for the RTSP engine's client, holding the registry its tracks' loaders join.
package androidx.media3.exoplayer.rtsp;

public final class d {
    public final g_2 B = new g_2();
}
