// Stand-in for the media engine's description of the data a load brings.
package source;

public final class MediaLoadData {
}
