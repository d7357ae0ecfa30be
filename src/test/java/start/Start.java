/*
 * Launches SearchActivity against the local site server, then prints its views and renders them at
 * a fixed size, so the screen can be read from the console and the image.
 */
package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fongmi.android.tv.ui.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import prefs.Prefs;
import server.SiteServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the site server stand-in, launches SearchActivity under Robolectric, prints its view
 * tree and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The port system property selects a fixed port; without it, 0 lets the server choose one,
        // which is printed below.
        int port = SiteServer.start(Integer.getInteger("port", 0));
        System.out.println("Site server on http://127.0.0.1:" + port);
        // Both URLs are set before the activity is built, so it fetches from this server.
        Prefs.put("config_url", "http://127.0.0.1:" + port + "/config");
        Prefs.put("update_url", "http://127.0.0.1:" + port + "/");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Gives background requests a second, then runs whatever they posted to the main thread.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Measures and lays out at exactly 1280 by 720, so the drawing fills the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    private static void print(View view, String indent) {
        // Views whose id is not positive print no resource name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
