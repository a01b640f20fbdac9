package c.e.b.a;

/**
 * Stand-in for the video player library's load control (not served): only held.
 */
public class d0 {
}
