/*
 * A card style named by its type. getDefault builds a new "rect" style on each call.
 */
package bean;

public class Style {
    private final String type;

    public Style(String type) {
        this.type = type;
    }

    public static Style getDefault() {
        return new Style("rect");
    }

    public String getType() {
        return type;
    }
}
