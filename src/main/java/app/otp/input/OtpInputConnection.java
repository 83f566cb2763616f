package app.otp.input;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import com.garrovo.mspshop.widget.otp.EditCodeView;

/**
 * Input connection that caps the shared buffer at maxLength characters and commits as much of the
 * typed text as fits.
 */
public class OtpInputConnection extends BaseInputConnection {

    public int maxLength;
    public Editable editable;

    public OtpInputConnection(View targetView, boolean fullEditor, int maxLength) {
        super(targetView, fullEditor);
        // targetView must be an EditCodeView, otherwise the cast throws ClassCastException.
        EditCodeView editCodeView = (EditCodeView) targetView;
        this.maxLength = maxLength;
        this.editable = editCodeView.getEditable();
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        int length = editable.length();
        // Refused only when the buffer is full; text beyond the cap is cut.
        // With maxLength 6 and 5 chars present, "12" commits "1".
        if (length < maxLength) {
            return super.commitText(text.subSequence(0, Math.min(text.length(), maxLength - length)), newCursorPosition);
        }
        return false;
    }

    @Override
    public Editable getEditable() {
        return this.editable;
    }

    @Override
    public boolean finishComposingText() {
        return super.finishComposingText();
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        // Composing text longer than the cap is cut. With maxLength 6, "12345678" becomes
        // "123456".
        if (text.length() > maxLength) {
            text = text.subSequence(0, maxLength);
        }
        return super.setComposingText(text, newCursorPosition);
    }

    @Override
    public boolean setComposingRegion(int start, int end) {
        return super.setComposingRegion(start, end);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // digit keys are committed as text, backspace removes the previous character
            if (event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9) {
                char toAppend = event.getKeyCharacterMap().getNumber(event.getKeyCode());
                // Goes through this.commitText so the length cap applies to hardware digit keys
                // too.
                this.commitText(String.valueOf(toAppend), 1);
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                this.deleteSurroundingText(1, 0);
            }
        }
        // The event is still passed to the base class after the text has been handled.
        return super.sendKeyEvent(event);
    }
}
