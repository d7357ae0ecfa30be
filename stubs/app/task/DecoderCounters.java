// Stand-in for the media engine's decoder counters passed when a video renderer is enabled.
package app.task;

public final class DecoderCounters {
}
