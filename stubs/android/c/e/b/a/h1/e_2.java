package c.e.b.a.h1;

/**
 * Stand-in for the video player library's bandwidth meter (not served): only held.
 */
public class e_2 {
}
