package app.track;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.*;

import collection.ArrayBackedMap;
import media.TrackFormat;
import pool.ArrayPool;
import service.Controller;
import service.Headers;
import settings.ContentQuery;
import web.Response;

@RunWith(RobolectricTestRunner.class)
public class MediaHelperTest {
    private final List<String> calls = new ArrayList<>();

    // Serves the path's number of rows k0=v0...; "dup" repeats a key, "null" gives no cursor.
    public static class Rows extends ContentProvider {
        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            String n = u.getLastPathSegment();
            if (n.equals("null")) return null;
            MatrixCursor c = new MatrixCursor(p);
            if (n.equals("dup")) {
                c.addRow(new Object[]{"k", "a"});
                c.addRow(new Object[]{"k", "b"});
            } else for (int i = 0; i < Integer.parseInt(n); i++) c.addRow(new Object[]{"k" + i, "v" + i});
            return c;
        }
        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private Object read(String path) {
        Robolectric.setupContentProvider(Rows.class, "rows");
        return new MediaHelper(new ContentQuery(RuntimeEnvironment.getApplication().getContentResolver(),
                Uri.parse("content://rows/" + path))).get();
    }

    private <T> T rec(Class<T> c) {
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class[]{c}, (p, m, a) -> {
            calls.add(m.getName() + (a == null ? "" : Arrays.toString(a)));
            return m.getReturnType() == boolean.class ? (Object) true : m.getReturnType() == String.class ? "text/plain" : null;
        }));
    }

    @Test
    public void trackLabels() {
        MediaHelper h = new MediaHelper(4);
        TrackFormat f = new TrackFormat();
        f.roleFlags = 2 | 8 | 64;
        assertEquals("English", h.getLanguageName("en"));
        assertEquals("E-AC-3", h.mimeTypeToLabel("audio/eac3"));
        assertEquals("Mono|Stereo|5.1 surround|7.1 surround", String.join("|", h.getChannelLabel(1),
                h.getChannelLabel(2), h.getChannelLabel(6), h.getChannelLabel(8)));
        assertEquals("1920 × 1080", h.getResolutionLabel(1920, 1080));
        assertEquals("2.50 Mbps", h.getBitrateLabel(2500000));
        assertEquals("Alternate, Commentary, Closed captions", h.getRoleFlagsLabel(f));
    }

    @Test
    public void trackLabelEdges() {
        MediaHelper h = new MediaHelper(4);
        TrackFormat f = new TrackFormat();
        assertEquals("", h.getLanguageName("") + h.getLanguageName("und") + h.getChannelLabel(0)
                + h.getResolutionLabel(-1, 1080) + h.getBitrateLabel(0) + h.getRoleFlagsLabel(f));
        assertEquals("5.1 surround|Surround", h.getChannelLabel(7) + "|" + h.getChannelLabel(3));
        f.roleFlags = 1024;
        assertEquals("Closed captions", h.getRoleFlagsLabel(f));
        assertEquals("a, b, c", h.joinWithSeparator("", "a", "", "b", "c"));
    }

    @Test
    public void settingsRows() {
        Map<?, ?> small = (Map<?, ?>) read("3"), big = (Map<?, ?>) read("300");
        assertTrue(small instanceof ArrayBackedMap);
        assertEquals("v2", small.get("k2"));
        assertEquals(3, small.size());
        assertTrue(big instanceof HashMap);
        assertEquals(300, big.size());
        assertEquals("v299", big.get("k299"));
        assertEquals(Map.of(), read("null"));
        assertEquals(Map.of(), read("0"));
        assertEquals(Map.of("k", "b"), read("dup"));
    }

    @Test
    public void encodeCopiesOrFails() throws IOException {
        byte[] data = new byte[200_000];
        new Random(1).nextBytes(data);
        File f = File.createTempFile("enc", ".bin");
        MediaHelper h = new MediaHelper(new ArrayPool());
        assertTrue(h.encode(new ByteArrayInputStream(data), f, null));
        assertArrayEquals(data, Files.readAllBytes(f.toPath()));
        assertFalse(h.encode(new ByteArrayInputStream(data), new File(f, "x"), null));
    }

    @Test
    public void responseDelegates() throws IOException {
        MediaHelper h = new MediaHelper(rec(Response.class));
        h.setContentType("text/html");
        h.setBufferSize(512);
        h.flushBuffer();
        h.getWriter();
        h.getOutputStream();
        assertTrue(h.isCommitted());
        assertEquals("text/plain", h.getContentType());
        assertEquals("[setContentType[text/html], setBufferSize[512], flushBuffer, getWriter, getOutputStream, "
                + "isCommitted, getContentType]", calls.toString());
        assertThrows(IllegalArgumentException.class, () -> new MediaHelper((Response) null));
    }

    @Test
    public void controllerPausesAndResumes() {
        Headers hd = rec(Headers.class);
        MediaHelper h = new MediaHelper((Controller) () -> hd);
        h.pause();
        h.resume();
        assertEquals("[pause, resume]", calls.toString());
    }
}
