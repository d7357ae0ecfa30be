// Stand-in for the profile installer's result relay: hands each result on to its callback on the main looper.
package androidx.profileinstaller;

import android.os.Handler;
import android.os.Looper;

import app.task.DelayedDispatch;

public final class b_2 implements ProfileInstaller.DiagnosticsCallback {
    public final ProfileInstaller.DiagnosticsCallback c;

    public b_2(ProfileInstaller.DiagnosticsCallback c) {
        this.c = c;
    }

    @Override
    public void onResultReceived(int code, Object data) {
        new Handler(Looper.getMainLooper()).post(new DelayedDispatch(this, code, data, 1));
    }
}
