// Stand-in for the media engine's media item: one url to play.
package media;

public final class MediaItem {
    public final String uri;

    public MediaItem(String uri) {
        this.uri = uri;
    }
}
