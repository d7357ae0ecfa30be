// Stand-in for the profile installer's start-up hook: schedules the install shortly after launch.
package androidx.profileinstaller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.task.TaskRunner;

public final class ProfileInstallerInitializer {
    public void create(Context context) {
        new Handler(Looper.getMainLooper()).post(new TaskRunner(this, context, 7));
    }

    public static final class Handler28Impl {
        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
