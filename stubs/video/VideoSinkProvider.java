// Stand-in for the media engine's video sink provider and its sink, which reports size changes.
package video;

import android.os.Handler;

import app.task.TaskRunner;
import media.VideoSize;

public interface VideoSinkProvider {
    final class Sink {
        public final Handler handler;
        public final VideoSizeListener listener;

        public Sink(Handler handler, VideoSizeListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        public void onVideoSizeChanged(VideoSize size) {
            handler.post(new TaskRunner(this, size, 5));
        }
    }
}
