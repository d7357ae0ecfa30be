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

    public static final class b_2 {
        public static Handler a(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
