/*
 * Concatenates a message prefix with a layout tag; Java's concatenation writes a null tag as the
 * text null.
 */
package app.core.util.text;

/**
 * String helpers for the binding mapper's error messages.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /**
     * The message for a bound layout whose root carries an unexpected tag: the prefix followed by
     * the tag received.
     */
    public static String invalidTagMessage(String prefix, Object tag) {
        return prefix + tag;
    }
}
