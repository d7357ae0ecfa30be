// Stand-in for a small posted task; only kind 14, the profile install, is used: it runs the installer.
package androidx.activity;

import android.content.Context;

import androidx.profileinstaller.b_2;
import androidx.profileinstaller.ProfileInstaller;

public final class k_2 implements Runnable {
    public final Object target;

    public k_2(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        ProfileInstaller.writeProfile((Context) target, new b_2(ProfileInstaller.callback));
    }
}
