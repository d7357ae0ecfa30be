// Stand-in for the media engine's audio renderer and the listener it gives its audio sink.
package audio;

import android.os.Handler;
import android.os.Looper;

import app.task.TaskRunner;

public final class CodecAudioRenderer {
    public final AudioEventListener.Dispatcher eventDispatcher;

    public CodecAudioRenderer(AudioEventListener.Dispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    // The sink reports from its own thread (here the main looper); TaskRunner kind 3 re-posts to the dispatcher.
    public static final class SinkListener implements AudioSink.Listener {
        public final CodecAudioRenderer outer;

        public SinkListener(CodecAudioRenderer outer) {
            this.outer = outer;
        }

        @Override
        public void onAudioTrackInitialized(AudioSink.TrackConfig config) {
            new Handler(Looper.getMainLooper()).post(new TaskRunner(this, config, 3));
        }
    }
}
