/*
 * Mutable holder of two strings, a key and a value, readable through public fields or getters.
 */
package app.chuck;

public class StringPair {
    public String key;
    public String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
