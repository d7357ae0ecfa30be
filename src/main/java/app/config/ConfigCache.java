package app.config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import z4.k_2;
import z4.t_2;

public final class ConfigCache {
    public static final t_2<?, ?, ?> DEFAULT_CONFIG;
    public final p.a_2<s5.k_2, t_2<?, ?, ?>> cache = new p.a_2<>();
    public final AtomicReference<s5.k_2> lastKey = new AtomicReference<>();

    static {
        List emptyList = Collections.emptyList();
        db.a_2 codec = new db.a_2();
        k_2 element = new k_2(Object.class, Object.class, Object.class, emptyList, codec, null);
        Class obj = Object.class;
        DEFAULT_CONFIG = new t_2(obj, obj, obj, Collections.singletonList(element), null);
    }
}
