// Stand-in for the image loader's array pool: keeps returned arrays for reuse.
package pool;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class ArrayPool {
    private final List<Object> free = new ArrayList<>();

    // A pooled array of the type at least size long, else a new one.
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(int size, Class<T> type) {
        for (Object a : free) {
            if (a.getClass() == type && Array.getLength(a) >= size) {
                free.remove(a);
                return (T) a;
            }
        }
        return (T) Array.newInstance(type.getComponentType(), size);
    }

    public synchronized void put(Object array) {
        free.add(array);
    }
}
