package c.e.b.a.d1;

/**
 * Stand-in for the video player library's media source (not served): only held.
 */
public class z {
}
