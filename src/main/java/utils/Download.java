/*
 * Copies a URL's stream into a file on a new thread and reports back through the app's post
 * method. Success posts a call to the callback's success method with the file. Any failure posts a
 * TaskRunner built from this download and the exception.
 */
package utils;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.task.TaskRunner;

/**
 * Fetches a file in the background; the callback gets the file, a failure posts TaskRunner kind 13.
 */
public class Download {
    /**
     * Public and mutable; the posted task reads this field when it runs, not when start is called.
     */
    public Callback callback;
    private final String url;
    private final File file;

    public interface Callback {
        void success(File file);
    }

    public Download(String url, File file, Callback callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    public void start() {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
                App.post(() -> callback.success(file));
            } catch (Exception e) {
                // Covers failures to open the URL, create the file, copy or close; success is not
                // called for the failed download.
                App.post(new TaskRunner(this, e, 13));
            }
        }).start();
    }
}
