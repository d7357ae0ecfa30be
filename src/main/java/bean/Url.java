/*
 * Wraps a url string as given, which may be null.
 */
package bean;

public class Url {
    private final String value;

    public Url(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
