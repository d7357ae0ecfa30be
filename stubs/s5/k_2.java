// Stand-in for the image loader's multi-class cache key.
package s5;

public final class k_2 {
}
