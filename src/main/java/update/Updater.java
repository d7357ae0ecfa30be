/*
 * Starts an update check on a new thread through a TaskRunner given this updater and the activity.
 * show presents a dialog whose Update button downloads the package into the activity's cache
 * directory, with this updater as the callback. A successful download shows a toast with the file
 * name and closes the dialog. dev must be set before the button is pressed, because the download
 * path is built at click time.
 */
package update;

import android.app.Activity;
import android.app.AlertDialog;

import java.io.File;

import app.task.TaskRunner;
import utils.Download;
import utils.Notify;
import web.Paths;

/**
 * Checks the update channel (TaskRunner kind 8) and offers a newer version in a dialog.
 */
public class Updater implements Download.Callback {
    /**
     * Selects the dev directory instead of release when the download path is built.
     */
    public boolean dev;
    /**
     * Holds the most recently shown dialog; dismiss does nothing until show has run.
     */
    private AlertDialog dialog;

    public void start(Activity activity) {
        new Thread(new TaskRunner(this, activity, 8)).start();
    }

    public void show(Activity activity, String name, String desc) {
        dialog = new AlertDialog.Builder(activity).setTitle(name).setMessage(desc).setPositiveButton("Update", null).setNegativeButton(android.R.string.cancel, null).show();
        // Set here so the dialog stays up while downloading.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Disabling the button stops repeated presses from starting parallel downloads into
            // the same file.
            v.setEnabled(false);
            // The url is the update base preference plus apk/dev or apk/release and the file name,
            // for example base + apk/release/ + file. The target file is overwritten on each
            // download.
            new Download(Paths.join("apk/" + (dev ? "dev" : "release"), "leanback.apk"), new File(activity.getCacheDir(), "leanback.apk"), this).start();
        });
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void success(File file) {
        Notify.show("Downloaded " + file.getName());
        // Only the success path closes the dialog.
        dismiss();
    }
}
