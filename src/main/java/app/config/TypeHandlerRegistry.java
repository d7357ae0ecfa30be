/*
 * Keeps an ordered list of data-class and encoder pairs and finds an encoder for a given class.
 */
package app.config;

import java.util.ArrayList;

import com.bumptech.glide.load.ResourceEncoder;

public final class TypeHandlerRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class Entry<T> {
        public final Class<T> dataClass;
        public final ResourceEncoder<T> handler;

        public Entry(Class<T> cls, ResourceEncoder<T> handler) {
            this.dataClass = cls;
            this.handler = handler;
        }
    }

    /**
     * Scans in insertion order and returns the first encoder whose class is the same as cls or a
     * supertype of it, so an Object entry added early shadows later, narrower ones; returns null
     * when nothing matches.
     */
    public final synchronized <Z> ResourceEncoder<Z> findHandler(Class<Z> cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            if (((Entry) this.entries.get(i)).dataClass.isAssignableFrom(cls)) {
                return ((Entry) this.entries.get(i)).handler;
            }
        }
        return null;
    }
}
