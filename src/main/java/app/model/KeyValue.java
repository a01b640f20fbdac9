/*
 * Holds one pair of strings, a key and its value, with no checks.
 */
package app.model;

public class KeyValue {
    public String key;

    public String value;

}
