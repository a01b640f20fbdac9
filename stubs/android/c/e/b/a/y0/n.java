package c.e.b.a.y0;

/**
 * Stand-in for the video player library's DRM session manager (not served): only held.
 */
public class n<T> {
}
