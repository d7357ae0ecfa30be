// Stand-in for the lifecycle library's ViewModelProvider: one view model per owner and class.
package androidx.lifecycle;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.HashMap;

public class ViewModelProvider {
    private static final Map<Object, Map<Class<?>, Object>> stores = new WeakHashMap<>();
    private final Object owner;

    public ViewModelProvider(Object owner) {
        this.owner = owner;
    }

    public synchronized <T> T get(Class<T> cls) {
        // Always uses the no-argument constructor; the library would ask the owner's factory
        // instead.
        return cls.cast(stores.computeIfAbsent(owner, o -> new HashMap<>()).computeIfAbsent(cls, c -> {
            try {
                return c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }));
    }
}
