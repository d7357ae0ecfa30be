// Stand-in for the RTSP engine's track-setup callback: hands a set-up track to the period on its handler.
package androidx.media3.exoplayer.rtsp;

import android.os.Handler;

import app.task.ActionRunner;
import app.task.BoundAction;

public final class b_2 {
    public final Handler handler;
    public final BoundAction c;

    public b_2(Handler handler, BoundAction c) {
        this.handler = handler;
        this.c = c;
    }

    public void a(String sessionId, a_2 track) {
        handler.post(new ActionRunner(this, sessionId, track, 2));
    }
}
