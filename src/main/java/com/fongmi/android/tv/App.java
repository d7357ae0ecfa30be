/*
 * Keeps the running Application in a static instance, along with one Gson shared across the app
 * and a handler on the main looper.
 */
package com.fongmi.android.tv;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.gson.Gson;

public class App extends Application {

    public static App instance;
    public final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new ProfileInstallerInitializer().create(this);
    }

    /**
     * Queues the runnable on the main thread. This needs onCreate to have run first, because that
     * is where instance is set.
     */
    public static void post(Runnable runnable) {
        instance.handler.post(runnable);
    }
}
