// Stand-in for the media engine's source and DRM event listener.
package source;

import source.MediaSource.PeriodId;

/**
 * Merges the library's source and DRM event listeners, without their load-canceled and load-error
 * callbacks.
 */
public interface SourceEventListener {
    default void onLoadStarted(int windowIndex, PeriodId periodId, LoadEventInfo info, MediaLoadData data) {}

    default void onLoadCompleted(int windowIndex, PeriodId periodId, LoadEventInfo info, MediaLoadData data) {}

    default void onUpstreamDiscarded(int windowIndex, PeriodId periodId, MediaLoadData data) {}

    default void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, MediaLoadData data) {}

    default void onDrmKeysLoaded(int windowIndex, PeriodId periodId) {}

    default void onDrmKeysRemoved(int windowIndex, PeriodId periodId) {}

    default void onDrmSessionAcquired(int windowIndex, PeriodId periodId, int state) {}

    default void onDrmSessionManagerError(int windowIndex, PeriodId periodId, Exception error) {}
}
