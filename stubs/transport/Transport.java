// Stand-in for the stream transport: a reader thread turns each line into a message for the listener on the main thread.
package transport;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.task.TaskRunner;
import message.StreamMessage;

public final class Transport {
    public static final Logger LOG = Logger.getLogger("Transport");
    public final Consumer<StreamMessage> listener;

    public Transport(Consumer<StreamMessage> listener) {
        this.listener = listener;
    }

    public Thread read(InputStream in) {
        Thread reader = new Thread(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            try (BufferedReader lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = lines.readLine()) != null; ) main.post(new TaskRunner(this, new StreamMessage(line), 15));
            } catch (IOException e) {
                LOG.log(Level.WARNING, "read failed", e);
            }
        });
        reader.start();
        return reader;
    }

    public void receive(StreamMessage message) {
        listener.accept(message);
    }
}
