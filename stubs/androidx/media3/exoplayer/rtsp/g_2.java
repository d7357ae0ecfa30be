// Stand-in for the RTSP engine's loader registry: loaders by track id.
package androidx.media3.exoplayer.rtsp;

import android.util.SparseArray;

public final class g_2 {
    public final SparseArray<a_2> s = new SparseArray<>();

    public static final class a_2 {
    }
}
