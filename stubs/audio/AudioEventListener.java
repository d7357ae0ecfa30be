// Stand-in for the media engine's audio renderer event listener and its dispatcher.
package audio;

import android.os.Handler;

import app.task.ActionRunner;
import app.task.DecoderReuseEvaluation;
import app.task.TaskRunner;
import media.Format;

public interface AudioEventListener {
    default void onLegacyInputFormatChanged() {}

    default void onInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {}

    default void onTrackInitialized(AudioSink.TrackConfig config) {}

    default void onSinkError(Exception error) {}

    // Posts each event on the handler; without a handler events are dropped.
    final class Dispatcher {
        public final Handler handler;
        public final AudioEventListener listener;

        /**
         * Stores both as given, while the library's dispatcher requires a handler when a listener
         * is set and drops the handler when none is.
         */
        public Dispatcher(Handler handler, AudioEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        private void post(Runnable task) {
            if (handler != null) handler.post(task);
        }

        public void inputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {
            post(new ActionRunner(this, format, evaluation, 1));
        }

        public void trackInitialized(AudioSink.TrackConfig config) {
            post(new TaskRunner(this, config, 1));
        }

        public void sinkError(Exception error) {
            post(new TaskRunner(this, error, 2));
        }
    }
}
