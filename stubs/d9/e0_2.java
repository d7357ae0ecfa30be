// Stand-in for the collections helper that splits a list into consecutive parts of a size (the last may be shorter).
package d9;

import java.util.ArrayList;
import java.util.List;

public class e0_2 {
    public static <T> List<List<T>> c(List<T> list, int size) {
        List<List<T>> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) parts.add(list.subList(i, Math.min(i + size, list.size())));
        return parts;
    }
}
