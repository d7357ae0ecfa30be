// Stand-in for the image loader's load path: data, resource and transcode classes with their decode paths.
package com.bumptech.glide.load.engine;

import java.util.List;

public final class LoadPath<Data, Resource, Transcode> {
    public final List<?> paths;

    /**
     * Keeps only the paths here, without the non-empty check Glide makes.
     */
    public LoadPath(Class<Data> data, Class<Resource> resource, Class<Transcode> transcode, List<?> paths, Object pool) {
        this.paths = paths;
    }
}
