// Stand-in for the RTSP engine's RTP loadable: hands a ready transport and its data channel to the period on the playback thread.
package androidx.media3.exoplayer.rtsp;

import android.os.Handler;

import app.task.ActionRunner;
import app.task.BoundAction;

public final class RtpDataLoadable {
    public final Handler playbackThreadHandler;
    public final BoundAction eventListener;

    public RtpDataLoadable(Handler playbackThreadHandler, BoundAction eventListener) {
        this.playbackThreadHandler = playbackThreadHandler;
        this.eventListener = eventListener;
    }

    public void onTransportReady(String transport, RtpDataChannel channel) {
        playbackThreadHandler.post(new ActionRunner(this, transport, channel, 2));
    }
}
