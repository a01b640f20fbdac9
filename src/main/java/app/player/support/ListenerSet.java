package app.player.support;

import app.player.PlayerHost;

import java.util.LinkedHashSet;

/**
 * The listeners added to a PlayerController, in the order they were added.
 */
public class ListenerSet extends LinkedHashSet<PlayerHost.Listener> {
}
