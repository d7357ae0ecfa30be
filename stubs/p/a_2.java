// Stand-in for the collection library's array map.
package p;

import java.util.HashMap;

public final class a_2<K, V> extends HashMap<K, V> {
}
