package app.player.support;

/**
 * The UI controller a PlayerController holds.
 */
public class PlayerUiController {
}
