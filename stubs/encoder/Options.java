// Stand-in for the image loader's encode options.
package encoder;

public class Options {
}
