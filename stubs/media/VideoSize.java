// Stand-in for the media engine's video size.
package media;

public final class VideoSize {
}
