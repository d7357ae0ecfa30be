// Stand-in for the media engine's track format.
package media;

public final class Format {
}
