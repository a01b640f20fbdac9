package b.t;

/**
 * Stand-in for the video player library's checks (not served).
 */
public class w {
    /** Throws NullPointerException for null, else returns the reference. */
    public static <T> T e(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
