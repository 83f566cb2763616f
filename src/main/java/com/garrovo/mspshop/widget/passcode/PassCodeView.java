/*
 * Draws six circles in a row, filling the first filledCount and outlining the rest, to show how
 * far a passcode has been typed. setPassCode stores the text and sets the count from its length.
 * setFilledCount clamps the count and calls invalidate, so onDraw picks fill or stroke for each
 * circle.
 */
package com.garrovo.mspshop.widget.passcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of digitLength dots for a passcode being typed; the first filledCount dots are filled.
 */
public class PassCodeView extends View {

    private final int digitLength = 6;
    private int filledCount = 0;
    private String passCode = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PassCodeView(Context context) {
        this(context, null);
    }

    public PassCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF0896CB);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public int getDigitLength() {
        return digitLength;
    }

    public int getFilledCount() {
        return filledCount;
    }

    public void setFilledCount(int filledCount) {
        // The count is clamped to 0..digitLength. A seven-character code fills six dots, and a
        // negative count fills none.
        this.filledCount = Math.max(0, Math.min(filledCount, digitLength));
        invalidate();
    }

    public String getPassCode() {
        return passCode;
    }

    /**
     * Setting the passcode fills one dot per character, so "" empties the row.
     */
    public void setPassCode(String passCode) {
        // Null is stored as "", so getPassCode never returns null.
        this.passCode = passCode == null ? "" : passCode;
        setFilledCount(this.passCode.length());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each dot gets an equal slice of the width. For 600px wide and 80px high, cells are 100px
        // and the radius is 40 minus the stroke width.
        float cell = (float) getWidth() / digitLength;
        // Taking off the full stroke width keeps outlined circles inside their cell and the view's
        // height.
        float radius = Math.min(cell, getHeight()) / 2f - paint.getStrokeWidth();
        for (int i = 0; i < digitLength; i++) {
            paint.setStyle(i < filledCount ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cell * i + cell / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
