// Stand-in for the media engine's timeline: here one window holding one media item, or nothing.
package media;

public class Timeline {
    public final MediaItem mediaItem;

    public Timeline(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public boolean isEmpty() {
        return mediaItem == null;
    }
}
