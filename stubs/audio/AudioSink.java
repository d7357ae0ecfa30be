// Stand-in for the media engine's audio sink: its track configuration and listener.
package audio;

public interface AudioSink {
    final class TrackConfig {
    }

    interface Listener {
        void onAudioTrackInitialized(TrackConfig config);
    }
}
