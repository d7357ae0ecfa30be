// Stand-in for the RTSP engine's client, holding the message channel its data channels register with.
package androidx.media3.exoplayer.rtsp;

public final class RtspClient {
    public final RtspMessageChannel messageChannel = new RtspMessageChannel();
}
