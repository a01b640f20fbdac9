package c.e.b.a.f1;

/**
 * Stand-in for the video player library's track selector (not served): only held.
 */
public class m {
}
