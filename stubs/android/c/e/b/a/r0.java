package c.e.b.a;

/**
 * Stand-in for the video player library's renderers factory (not served): only held.
 */
public class r0 {
}
