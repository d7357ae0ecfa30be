// Stand-in for the media engine's playlist timeline: one child timeline per media source.
package app.task;

import media.Timeline;

public final class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline... timelines) {
        super(timelines.length == 0 ? null : timelines[0].mediaItem);
        this.timelines = timelines;
    }
}
