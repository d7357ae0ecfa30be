/*
 * Tests a MediaHelper with several constructors. They cover track label formatting, reading
 * key/value rows from a content query into a map, copying a stream into a file, and delegating
 * response and controller calls. Rows is a fake content provider that builds rows from the uri
 * path. rec builds a dynamic proxy that records each call's name and arguments into calls,
 * answering true for booleans, text/plain for strings, and null otherwise.
 */
package app.track;

import static org.junit.Assert.*;

import android.content.*;
import android.database.*;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.*;

import collection.ArrayBackedMap;
import media.TrackFormat;
import pool.ArrayPool;
import service.*;
import settings.ContentQuery;
import web.Response;

@RunWith(RobolectricTestRunner.class)
public class MediaHelperTest {
    /**
     * Shared within a test; the delegation test compares its full contents.
     */
    private final List<String> calls = new ArrayList<>();

    // Path n/m gives n rows "k" + i % m = "v" + i; no path gives no cursor.
    public static class Rows extends ContentProvider {
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            List<String> n = u.getPathSegments();
            // read with an empty path gets no cursor, and the test expects an empty map from it.
            if (n.isEmpty()) return null;
            MatrixCursor c = new MatrixCursor(p);
            // The projection comes from the caller, and keys repeat every m rows; for example, 2/1
            // gives k0=v0 then k0=v1.
            for (int i = 0; i < Integer.parseInt(n.get(0)); i++) c.addRow(new Object[]{"k" + i % Integer.parseInt(n.get(1)), "v" + i});
            return c;
        }
        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private Map<?, ?> read(String path) {
        // Registers the fake provider under the rows authority before each query.
        Robolectric.setupContentProvider(Rows.class, "rows");
        return (Map<?, ?>) new MediaHelper(new ContentQuery(RuntimeEnvironment.getApplication().getContentResolver(),
                Uri.parse("content://rows/" + path))).get();
    }

    private <T> T rec(Class<T> c) {
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class[]{c}, (p, m, a) -> {
            // Records the method name, plus the argument array when there is one, for example
            // setBufferSize[512].
            calls.add(m.getName() + (a == null ? "" : Arrays.toString(a)));
            Class<?> r = m.getReturnType();
            // Void and object-returning methods just get null back.
            return r == boolean.class ? (Object) true : r == String.class ? "text/plain" : null;
        }));
    }

    @Test
    public void trackLabels() {
        MediaHelper h = new MediaHelper(4);
        TrackFormat f = new TrackFormat();
        // Three role bits are set; the expected label lists three roles separated by a comma and a
        // space.
        f.roleFlags = 2 | 8 | 64;
        // Channel counts 1, 2, 6 and 8 give Mono, Stereo, 5.1 and 7.1 surround, and 2500000 bits
        // per second shows as 2.50 Mbps with two decimals.
        assertEquals("English|E-AC-3|Mono|Stereo|5.1 surround|7.1 surround|1920 × 1080|2.50 Mbps|Alternate, Commentary, Closed captions",
                String.join("|", h.getLanguageName("en"), h.mimeTypeToLabel("audio/eac3"), h.getChannelLabel(1), h.getChannelLabel(2),
                        h.getChannelLabel(6), h.getChannelLabel(8), h.getResolutionLabel(1920, 1080), h.getBitrateLabel(2500000), h.getRoleFlagsLabel(f)));
    }

    @Test
    public void trackLabelEdges() {
        MediaHelper h = new MediaHelper(4);
        TrackFormat f = new TrackFormat();
        // Every one of these inputs yields an empty label: an empty code, und, zero channels, a
        // negative width, zero bitrate and no role flags.
        assertEquals("", h.getLanguageName("") + h.getLanguageName("und") + h.getChannelLabel(0)
                + h.getResolutionLabel(-1, 1080) + h.getBitrateLabel(0) + h.getRoleFlagsLabel(f));
        f.roleFlags = 1024;
        // Seven channels are labelled 5.1 surround and three give plain Surround.
        // joinWithSeparator skips empty parts, so '', a, '', b, c gives a, b, c.
        assertEquals("5.1 surround|Surround|Closed captions|a, b, c", String.join("|", h.getChannelLabel(7),
                h.getChannelLabel(3), h.getRoleFlagsLabel(f), h.joinWithSeparator("", "a", "", "b", "c")));
    }

    @Test
    public void settingsRows() {
        // 3/9 yields 3 distinct keys; 300/999 yields 300 distinct keys, k0 to k299.
        Map<?, ?> small = read("3/9"), big = read("300/999");
        // The map type depends on the row count: an array-backed map for 3 rows, a HashMap for
        // 300.
        assertTrue(small instanceof ArrayBackedMap && big instanceof HashMap);
        assertEquals("{k0=v0, k1=v1, k2=v2} 300 v299", small + " " + big.size() + " " + big.get("k299"));
        // No cursor and zero rows both give empty maps; for two rows sharing k0, the later value
        // v1 wins.
        assertEquals(List.of(Map.of(), Map.of(), Map.of("k0", "v1")), List.of(read(""), read("0/1"), read("2/1")));
    }

    @Test
    public void encodeCopiesOrFails() throws IOException {
        // 200 000 random bytes, with a fixed seed so that every run uses the same data.
        byte[] data = new byte[200_000];
        new Random(1).nextBytes(data);
        File f = File.createTempFile("enc", "");
        MediaHelper h = new MediaHelper(new ArrayPool());
        // A null third argument is accepted; encode reports success and the file holds an exact
        // copy.
        assertTrue(h.encode(new ByteArrayInputStream(data), f, null));
        assertArrayEquals(data, Files.readAllBytes(f.toPath()));
        // A null stream and a path under a regular file make encode return false rather than
        // throw.
        assertFalse(h.encode(null, new File(f, "x"), null));
    }

    @Test
    public void responseAndControllerDelegate() throws IOException {
        MediaHelper h = new MediaHelper(rec(Response.class));
        h.setContentType("text/html");
        h.setBufferSize(512);
        h.flushBuffer();
        h.getWriter();
        h.getOutputStream();
        assertTrue(h.isCommitted());
        // The getter is delegated as well, so it returns the proxy's text/plain, not the value set
        // above.
        assertEquals("text/plain", h.getContentType());
        // A null response is rejected at construction.
        assertThrows(IllegalArgumentException.class, () -> new MediaHelper((Response) null));
        Headers hd = rec(Headers.class);
        // The controller lambda supplies the recording Headers proxy, so pause and resume show up
        // in calls.
        h = new MediaHelper((Controller) () -> hd);
        h.pause();
        h.resume();
        // One delegated call per helper call, in order, with arguments only for the two setters.
        assertEquals("[setContentType[text/html], setBufferSize[512], flushBuffer, getWriter, getOutputStream, "
                + "isCommitted, getContentType, pause, resume]", calls.toString());
    }
}
