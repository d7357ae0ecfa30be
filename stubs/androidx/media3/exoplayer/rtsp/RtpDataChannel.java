// Stand-in for the RTSP engine's RTP data channel: its local port and its interleaved data listener, if any.
package androidx.media3.exoplayer.rtsp;

public final class RtpDataChannel {
    private final int localPort;
    private final RtspMessageChannel.InterleavedBinaryDataListener interleavedBinaryDataListener;

    public RtpDataChannel(int localPort, RtspMessageChannel.InterleavedBinaryDataListener interleavedBinaryDataListener) {
        this.localPort = localPort;
        this.interleavedBinaryDataListener = interleavedBinaryDataListener;
    }

    public RtspMessageChannel.InterleavedBinaryDataListener getInterleavedBinaryDataListener() {
        return interleavedBinaryDataListener;
    }

    public int getLocalPort() {
        return localPort;
    }
}
