// Stand-in for the media engine's decoder reuse evaluation passed with an input format change.
package app.task;

public final class DecoderReuseEvaluation {
}
