/*
 * Lets a player's listener set notify each Player.Listener: at the end of an iteration it wraps
 * the collected flags in Player.Events, and as a plain event it reports available commands.
 */
package app.task;

import media.FlagSet;
import media.Player;
import util.ListenerSet;

public final class ListenerAdapter implements ListenerSet.IterationFinishedEvent, ListenerSet.Event {

    public final PlayerImpl owner;

    public ListenerAdapter(PlayerImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onIterationFinished(Object obj, FlagSet flags) {
        final PlayerImpl player = this.owner;
        final Player.Listener listener = (Player.Listener) obj;

        listener.onEvents(new Player.Events(flags));
    }

    @Override
    public final void invoke(Object obj) {
        final PlayerImpl player = this.owner;
        final Player.Listener listener = (Player.Listener) obj;

        // Reads availableCommands when invoked, not when built, so each listener gets the current
        // value.
        listener.onAvailableCommandsChanged(player.availableCommands);
    }
}
