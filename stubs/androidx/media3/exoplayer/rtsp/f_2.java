// Stand-in for the RTSP engine's media period and its session listener.
package androidx.media3.exoplayer.rtsp;

public final class f_2 {
    public final androidx.media3.exoplayer.rtsp.d v;
    public boolean N;
    public boolean continued;

    public f_2(androidx.media3.exoplayer.rtsp.d v) {
        this.v = v;
    }

    // Continues preparing the period once a track is set up.
    public void k() {
        continued = true;
    }

    public static final class d {
        public String c;
        public final f_2 this$0;

        public d(f_2 period) {
            this$0 = period;
        }
    }
}
