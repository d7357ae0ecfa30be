// Stand-in for the dependency injector's provider.
package inject;

public interface Provider<T> {
    T get();
}
