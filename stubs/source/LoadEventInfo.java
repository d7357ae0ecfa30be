// Stand-in for the media engine's description of one load.
package source;

public final class LoadEventInfo {
}
