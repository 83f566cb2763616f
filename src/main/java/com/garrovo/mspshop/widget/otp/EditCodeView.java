/*
 * Draws a row of six outlined boxes and keeps the typed code in its own Editable rather than in an
 * EditText. Both the soft keyboard and hardware keys reach that Editable through
 * OtpInputConnection. A TextWatcher span on the Editable animates each inserted digit, redraws,
 * and calls the CodeListener when the length reaches six. Boxes and their animators exist only
 * after onSizeChanged gets a wide enough view, so digits typed before that are stored but neither
 * animated nor drawn.
 */
package com.garrovo.mspshop.widget.otp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import app.otp.animation.ShakeAnimator;
import app.otp.input.CodeListener;
import app.otp.input.OtpInputConnection;

/**
 * One box per code digit, typed through OtpInputConnection. A new digit grows in with its box's
 * ShakeAnimator, and shake() moves every box when a code is refused. The CodeListener hears the
 * code once all boxes are filled.
 */
public class EditCodeView extends View {

    /**
     * Fixed at six, the same value as OTPFragment's CODE_LENGTH; the box width, the listener
     * trigger and the input connection all use it.
     */
    private final int codeLength = 6;
    private final Editable editable = Editable.Factory.getInstance().newEditable("");
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ShakeAnimator[] animators = new ShakeAnimator[0];
    private CodeListener codeListener;

    public EditCodeView(Context context) {
        this(context, null);
    }

    public EditCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setColor(0xFF0896CB);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * density);
        textPaint.setColor(0xFF212121);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(22 * density);
        setFocusableInTouchMode(true);
        // The Editable calls a TextWatcher that is set as a span on each change. Spanning 0 to 0
        // with INCLUSIVE_INCLUSIVE makes the span grow over all inserted text.
        editable.setSpan(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only inserted characters animate. Pasting 123 at position 0 gives start 0 and count
            // 3, which animates boxes 0 to 2; a deletion has count 0 and animates none.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // each typed digit grows into its box
                for (int i = start; i < start + count && i < animators.length; i++) {
                    animators[i].setText(String.valueOf(s.charAt(i)));
                    animators[i].start(new ShakeAnimator.StateListener() {
                        @Override
                        public void onPrepare() {
                            invalidate();
                        }

                        @Override
                        public void onEnd() {
                            invalidate();
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                // Fires every time the length reaches six, so deleting the last digit and typing
                // it again reports the code again.
                if (s.length() == codeLength && codeListener != null) {
                    codeListener.onCode(s.toString());
                }
            }
        }, 0, 0, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    public Editable getEditable() {
        return editable;
    }

    public String getCode() {
        return editable.toString();
    }

    public void clearCode() {
        editable.clear();
    }

    public void setCodeListener(CodeListener codeListener) {
        this.codeListener = codeListener;
    }

    /**
     * Moves the boxes left and right, as when a code is refused.
     */
    public void shake() {
        for (ShakeAnimator animator : animators) {
            animator.shake();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each box takes a sixth of the width, inset by an eighth of that: a width of 600 gives
        // cell 100 and gap 12, so box 0 runs from x 12 to 88.
        int cell = w / codeLength;
        int gap = cell / 8;
        // A view 23 px wide gives cell 3 and gap 0, so the boxes are not rebuilt and the earlier
        // ones stay.
        if (cell - 2 * gap < 4) {
            // ShakeAnimator needs a box at least 4 px wide
            return;
        }
        animators = new ShakeAnimator[codeLength];
        for (int i = 0; i < codeLength; i++) {
            Rect box = new Rect(cell * i + gap, gap, cell * (i + 1) - gap, h - gap);
            // Each rebuilt animator starts with the digit already stored in its box, so a resize
            // keeps the code on screen.
            animators[i] = new ShakeAnimator(this, box, i < editable.length() ? String.valueOf(editable.charAt(i)) : "");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < animators.length; i++) {
            Rect box = animators[i].bounds;
            canvas.drawRect(box, boxPaint);
            if (i >= editable.length()) {
                continue;
            }
            if (animators[i].animating) {
                // While a digit's animation runs, a filled circle of the animator's radius is
                // drawn in place of the digit.
                canvas.drawCircle(box.exactCenterX(), box.exactCenterY(), animators[i].radius, textPaint);
            } else {
                // Centers the text vertically. Ascent is negative, so ascent -20 and descent 6 put
                // the baseline 7 px below the box center.
                float baseline = box.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(String.valueOf(editable.charAt(i)), box.exactCenterX(), baseline, textPaint);
            }
        }
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        // Numeric keyboard with a Done action; NO_EXTRACT_UI keeps the keyboard from switching to
        // its full-screen editor.
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new OtpInputConnection(this, true, codeLength);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Focus and the keyboard come on finger up. Returning true for every event keeps the rest
        // of the gesture, including ACTION_UP, coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, 0);
        }
        return true;
    }

    /**
     * Hardware digit and delete keys go through the same capped input connection as the IME.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        OtpInputConnection connection = new OtpInputConnection(this, true, codeLength);
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            connection.commitText(String.valueOf(event.getNumber()), 1);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            connection.deleteSurroundingText(1, 0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
