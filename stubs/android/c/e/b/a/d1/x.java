package c.e.b.a.d1;

/**
 * Stand-in for the video player library's looping media source (not served).
 */
public class x extends z {
}
