/*
 * Callback handed a piece of text as a string.
 */
package app.otp.input;

public interface TextListener {
    void onText(String text);
}
