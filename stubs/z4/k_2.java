// Stand-in for the image loader's decode path: classes, decoders, transcoder and list pool.
package z4;

import java.util.List;

public final class k_2 {
    public final Class<?> dataClass;

    public k_2(Class<?> data, Class<?> resource, Class<?> transcode, List<?> decoders, Object transcoder, Object pool) {
        this.dataClass = data;
    }
}
