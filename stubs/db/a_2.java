// Stand-in for the image loader's unit transcoder, which hands a resource on unchanged.
package db;

public final class a_2 {
}
