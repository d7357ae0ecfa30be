// Stand-in for the image loader's resource encoder for values of type T.
package x4;

public interface k_2<T> {
}
