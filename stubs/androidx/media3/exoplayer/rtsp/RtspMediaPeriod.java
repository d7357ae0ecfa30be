// Stand-in for the RTSP engine's media period and its per-track load info.
package androidx.media3.exoplayer.rtsp;

public final class RtspMediaPeriod {
    public final RtspClient rtspClient;
    public boolean isUsingRtpTcp;
    public boolean continued;

    public RtspMediaPeriod(RtspClient rtspClient) {
        this.rtspClient = rtspClient;
    }

    // Continues preparing the period once a track is set up.
    public void maybeSetupTracks() {
        continued = true;
    }

    public static final class RtpLoadInfo {
        public String transport;
        public final RtspMediaPeriod this$0;

        public RtpLoadInfo(RtspMediaPeriod period) {
            this$0 = period;
        }
    }
}
