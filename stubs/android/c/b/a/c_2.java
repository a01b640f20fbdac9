package c.b.a;

/**
 * Stand-in for the autoplay list library's player configuration (not served): handed from the
 * activity through the adapters to each holder.
 */
public class c_2 {
}
