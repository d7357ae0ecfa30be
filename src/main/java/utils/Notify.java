/*
 * Shows a long toast with the given text, using the application context.
 */
package utils;

import android.widget.Toast;

import com.fongmi.android.tv.App;

public class Notify {

    public static void show(String text) {
        Toast.makeText(App.instance, text, Toast.LENGTH_LONG).show();
    }
}
