/*
 * Defines the controller's host type, with empty nested Callback and Listener interfaces.
 */
package app.player;

public interface PlayerHost {

    interface Callback {
    }

    interface Listener {
    }

}
