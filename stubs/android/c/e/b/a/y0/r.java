package c.e.b.a.y0;

/**
 * Stand-in for the video player library's media crypto (not served): only held.
 */
public class r {
}
