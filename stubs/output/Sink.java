// Stand-in for a media output sink.
package output;

import android.content.Context;

import extras.Extras;
import meta.Metadata;

public interface Sink {
    Metadata getMetadata();

    Extras getExtras();

    Context getContext();
}
