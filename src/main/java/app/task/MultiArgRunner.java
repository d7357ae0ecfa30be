package app.task;

import android.app.Activity;

import update.Updater;

/**
 * Deferred action taking a target and three arguments, selected by kind.
 */
public final class MultiArgRunner implements Runnable {

    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public MultiArgRunner(Object a, Object b, Object c, Object d, int kind) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                // Shows the update dialog: updater, activity, version name, description.
                ((Updater) this.a).show((Activity) this.b, (String) this.c, (String) this.d);
                return;
        }
    }
}
