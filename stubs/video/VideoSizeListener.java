// Stand-in for the media engine's video size listener.
package video;

import media.VideoSize;

public interface VideoSizeListener {
    void onVideoSizeChanged(VideoSize size);
}
