package app.task;

import android.app.Activity;

import update.Updater;

/**
 * Deferred action taking a target and three arguments, selected by kind.
 */
public final class MultiArgRunner implements Runnable {

    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments come in order target, first, second, third, then kind; run casts them by that
     * order.
     */
    public MultiArgRunner(Object target, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Only kind 2 does anything; any other kind returns without acting.
        switch (this.kind) {
            case 2:
                // Shows the update dialog: updater, activity, version name, description.
                ((Updater) this.target).show((Activity) this.first, (String) this.second, (String) this.third);
                return;
        }
    }
}
