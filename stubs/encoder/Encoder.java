// Stand-in for the image loader's data encoder: writes a source into a file.
package encoder;

import java.io.File;

public interface Encoder {
    boolean encode(Object data, File file, Options options);
}
