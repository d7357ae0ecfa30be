// Stand-in for a media item's metadata.
package meta;

public class Metadata {
}
