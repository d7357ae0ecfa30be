// Stand-in for the compact array-backed map used for small results.
package collection;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ArrayBackedMap extends AbstractMap<String, String> {
    private final List<Entry<String, String>> entries;

    public ArrayBackedMap(int capacity) {
        entries = new ArrayList<>(capacity);
    }

    @Override
    public String put(String key, String value) {
        for (Entry<String, String> e : entries) if (Objects.equals(e.getKey(), key)) return e.setValue(value);
        entries.add(new SimpleEntry<>(key, value));
        return null;
    }

    @Override
    public Set<Entry<String, String>> entrySet() {
        return new AbstractSet<>() {
            public Iterator<Entry<String, String>> iterator() {
                return entries.iterator();
            }

            public int size() {
                return entries.size();
            }
        };
    }
}
