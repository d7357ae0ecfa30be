// Stand-in for a settings provider query: the resolver and uri to read key/value rows from.
package settings;

import android.content.ContentResolver;
import android.net.Uri;

public class ContentQuery {
    public static final String[] projection = {"key", "value"};
    public final ContentResolver contentResolver;
    public final Uri uri;

    public ContentQuery(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }
}
