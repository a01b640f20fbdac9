package c.b.a.o;

/**
 * Stand-in for the autoplay list library's playback states (not served).
 */
public enum e_2 { UNSET, IDLE, READY, PLAYING, BUFFERING, PAUSED, ERROR }
