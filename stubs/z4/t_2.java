// Stand-in for the image loader's load path: data, resource and transcode classes with their decode paths.
package z4;

import java.util.List;

public final class t_2<Data, Resource, Transcode> {
    public final List<?> paths;

    public t_2(Class<Data> data, Class<Resource> resource, Class<Transcode> transcode, List<?> paths, Object pool) {
        this.paths = paths;
    }
}
