/*
 * Downloads a URL and returns the whole response body decoded as UTF-8 text, with bounded connect
 * and read times.
 */
package net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Http {

    public static String fetch(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Five seconds to connect and ten to read, so a stalled server raises an IOException
        // instead of blocking the calling thread indefinitely.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        } finally {
            // Runs after try-with-resources has closed the stream, so the connection is released
            // on success and on failure; an error status makes getInputStream throw, so such
            // replies also surface as IOException.
            conn.disconnect();
        }
    }
}
