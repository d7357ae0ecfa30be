// Stand-in for the profile installer: this machine has no profile to write, so it writes nothing and reports that.
package androidx.profileinstaller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.task.DelayedDispatch;

public final class ProfileInstaller {
    public static final int NOTHING_WRITTEN = 0;
    // Where results end up; logged unless replaced.
    public static DiagnosticsCallback callback = (code, data) -> Log.d("ProfileInstaller", "result " + code);

    public interface DiagnosticsCallback {
        void onResultReceived(int code, Object data);
    }

    public static void writeProfile(Context context, DiagnosticsCallback result) {
        new Handler(Looper.getMainLooper()).post(new DelayedDispatch(result, NOTHING_WRITTEN, null, 2));
    }
}
