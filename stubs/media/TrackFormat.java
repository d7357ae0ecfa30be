// Stand-in for the media engine's track format: the role bits.
package media;

public class TrackFormat {
    public int roleFlags;
}
