// Stand-in for the media engine's video renderer event listener and its dispatcher.
package video;

import android.os.Handler;

import app.task.DecoderCounters;
import app.task.TaskRunner;

/**
 * The real renderer listener declares many more callbacks; this stub keeps only onVideoEnabled.
 */
public interface VideoEventListener {
    void onVideoEnabled(DecoderCounters counters);

    final class Dispatcher {
        public final Handler handler;
        public final VideoEventListener listener;

        public Dispatcher(Handler handler, VideoEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        public void enabled(DecoderCounters counters) {
            if (handler != null) handler.post(new TaskRunner(this, counters, 6));
        }
    }
}
