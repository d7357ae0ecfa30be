/*
 * One filter of a category: its key, its name, its chosen value and the list of values to pick
 * from, parsed from JSON with the app's shared Gson.
 */
package bean;

import com.fongmi.android.tv.App;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private String key;
    private String name;
    private String value;
    private List<String> values;

    public static List<Filter> parse(String json) {
        try {
            // Gson returns null for empty or "null" input and throws on malformed text, and both
            // cases end in an empty list, so callers can always loop over the result.
            List<Filter> items = App.instance.gson.fromJson(json, new TypeToken<List<Filter>>() {}.getType());
            return items == null ? new ArrayList<>() : items;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<String> getValues() {
        return values;
    }
}
