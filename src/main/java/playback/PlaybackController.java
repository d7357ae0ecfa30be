/*
 * Creates its own player, registers itself as that player's listener in the constructor, and
 * mirrors playback events as short text on a TextView. start checks the url and hands it with its
 * headers to the player; state changes, the start of playing and errors each overwrite the same
 * text.
 */
package playback;

import android.widget.TextView;

import java.util.Map;

import app.task.PlayerImpl;
import media.Player;

/** Plays the chosen url and shows the player's state on a TextView. */
public class PlaybackController implements Player.Listener {

    public final PlayerImpl player = new PlayerImpl();
    private final TextView stateView;

    public PlaybackController(TextView stateView) {
        this.stateView = stateView;
        player.addListener(this);
    }

    public void start(String flag, String url, Map<String, String> header) {
        // Null or empty urls are rejected before the player sees them; the flag only labels the
        // exception message.
        if (url == null || url.isEmpty()) throw new IllegalArgumentException("No url to play for " + flag);
        player.play(url, header);
    }

    public void error() {
        stateView.setText("Error");
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // State 2 shows Buffering, 3 Ready, 4 Ended, and any other value, 1 included, shows Idle.
        stateView.setText(playbackState == 2 ? "Buffering" : playbackState == 3 ? "Ready" : playbackState == 4 ? "Ended" : "Idle");
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Only the start of playing is shown; when playing stops, the text keeps saying Playing
        // until the next state change.
        if (isPlaying) stateView.setText("Playing");
    }

    @Override
    public void onPlayerError(Exception error) {
        // Player errors show the same text as a direct call to error.
        error();
    }
}
