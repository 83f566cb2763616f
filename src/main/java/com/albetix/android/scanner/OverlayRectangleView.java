package com.albetix.android.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The rectangular region within which the QR code is expected to be scanned.
 */
public final class OverlayRectangleView extends View {

	  public final Paint paint;
	  public final Paint paintText;
		public final Paint redLine;


	  public OverlayRectangleView(final Context context, final AttributeSet attrs) {
	    super(context, attrs);

	    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	    // Alpha 88 of 255 gives about 35% opaque white.
	    paint.setARGB(88, 255, 255, 255);
	    paint.setStyle(Paint.Style.FILL);
	    paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
	    paintText.setColor(0xFFFF0000);
	    paintText.setTextSize(72);
	    redLine = new Paint(Paint.ANTI_ALIAS_FLAG);
	    redLine.setColor(0xFFFF0000);
	    redLine.setStyle(Paint.Style.FILL);
	    // Raises the overlay above sibling views.
	    bringToFront();	    
	  }

	  @Override
	  public void onDraw(Canvas canvas) {
	    // Shade a margin on each side, leaving the inner rectangle clear; the canvas is the view's own
		  int left = 0;
		  int right = getWidth();
		  int top = 0;
		  int bottom = getHeight();
	    int margin = 100;
		canvas.drawRect(left, top, left + margin, bottom, paint);
		canvas.drawRect(right-margin, top, right, bottom, paint);
		// Top and bottom bands span only between the side bands, so corners are not shaded twice.
		canvas.drawRect(left + margin, top, right - margin, top + margin, paint);
		canvas.drawRect(left + margin, bottom - margin, right - margin, bottom, paint);
		  // Just drawing a red line in  the middle
		int centerX = right/2;
		int linewidth = 2;
		canvas.drawRect(centerX - linewidth, top, centerX + linewidth, bottom, redLine);
		canvas.drawText("Example Scanner", 20, 100, paintText);
		bringToFront();
	  }
	}
