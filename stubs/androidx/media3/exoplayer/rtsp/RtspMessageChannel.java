// Stand-in for the RTSP engine's message channel: interleaved data listeners by channel.
package androidx.media3.exoplayer.rtsp;

import android.util.SparseArray;

public final class RtspMessageChannel {
    public final SparseArray<InterleavedBinaryDataListener> interleavedBinaryDataListeners = new SparseArray<>();

    public static final class InterleavedBinaryDataListener {
    }
}
