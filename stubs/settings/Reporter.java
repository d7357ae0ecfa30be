// Stand-in for a supplier of read settings.
package settings;

public interface Reporter {
    Object get();
}
