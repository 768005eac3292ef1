/*
 * Immutable holder for a single string, which may be null.
 */
package measurement;

public final class StringValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
