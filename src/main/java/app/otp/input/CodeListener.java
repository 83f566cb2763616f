/*
 * Callback handed a code as a string.
 */
package app.otp.input;

public interface CodeListener {
    void onCode(String text);
}
