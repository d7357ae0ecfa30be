/*
 * Holds a static default LoadPath over Object data, resource and transcode classes, built from one
 * DecodePath with no decoders and a UnitTranscoder, next to a per-instance map from MultiClassKey
 * to LoadPath and an atomic holder for one key.
 */
package app.config;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

public final class ConfigCache {
    public static final LoadPath<?, ?, ?> DEFAULT_CONFIG;
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();

    static {
        DecodePath element = new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null);
        DEFAULT_CONFIG = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(element), null);
    }
}
