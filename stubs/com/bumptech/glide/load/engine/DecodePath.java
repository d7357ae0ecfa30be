// Stand-in for the image loader's decode path: classes, decoders, transcoder and list pool.
package com.bumptech.glide.load.engine;

import java.util.List;

public final class DecodePath {
    public final Class<?> dataClass;

    /**
     * Keeps only the data class; Glide's path also keeps the decoders and transcoder.
     */
    public DecodePath(Class<?> data, Class<?> resource, Class<?> transcode, List<?> decoders, Object transcoder, Object pool) {
        this.dataClass = data;
    }
}
