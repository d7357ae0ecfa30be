/*
 * Runnable that delivers a deferred callback carrying an int and an object, with kind choosing the
 * receiver. Kind 0 reports a DRM session acquisition to the outer source's event listener,
 * unpacking the pair into window index and period id. Kind 1 and any other kind both pass value
 * and payload to onResultReceived, reached through different targets.
 */
package app.task;

import android.util.Pair;

import androidx.profileinstaller.ProfileInstaller;

import source.MediaSource;

public final class DelayedDispatch implements Runnable {

    public final int kind;
    public final Object target;
    public final int value;
    public final Object payload;

    public DelayedDispatch(Object target, int value, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.payload = payload;
    }

    /**
     * Shortcut for kind 0; the pair comes before the int here, unlike in the general constructor.
     */
    public DelayedDispatch(SourceList.ForwardingListener forwardingListener, Pair pair, int i) {
        this.kind = 0;
        this.target = forwardingListener;
        this.payload = pair;
        this.value = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final SourceList.ForwardingListener forwardingListener = (SourceList.ForwardingListener) this.target;
                final Pair pair = (Pair) this.payload;
                final int i = this.value;

                // The value is the state passed with the event.
                forwardingListener.outer.eventListener.onDrmSessionAcquired(((Integer) pair.first).intValue(),(MediaSource.PeriodId) pair.second, i);
                return;
            case 1:
                final androidx.profileinstaller.b_2 installer = (androidx.profileinstaller.b_2) this.target;
                final int i2 = this.value;
                final Object obj = this.payload;

                installer.c.onResultReceived(i2, obj);
                return;
            default:
                ((ProfileInstaller.DiagnosticsCallback) this.target).onResultReceived(this.value, this.payload);
                return;
        }
    }
}
