// Stand-in for me.dm7.barcodescanner:core (not served by the Maven registry): the default view finder,
// a framing square in the middle of the view (drawn as a border; no laser animation).
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Strokes a centred framing rectangle, 3/4 of the view's width wide and 3/8 of its height tall (or
 * square), cached until a resize or setSquareViewFinder call.
 */
public class ViewFinderView extends View implements IViewFinder {
    private final Paint borderPaint = new Paint();
    private Rect framingRect;
    private boolean squareViewFinder;

    public ViewFinderView(Context context) {
        super(context);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(6f);
    }

    public void setSquareViewFinder(boolean set) {
        squareViewFinder = set;
        framingRect = null;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    @Override
    public Rect getFramingRect() {
        if (framingRect == null) {
            int width = getWidth();
            int height = getHeight();
            int frameWidth = width * 3 / 4;
            int frameHeight = squareViewFinder ? frameWidth : height * 3 / 8;
            int left = (width - frameWidth) / 2;
            int top = (height - frameHeight) / 2;
            framingRect = new Rect(left, top, left + frameWidth, top + frameHeight);
        }
        return framingRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        framingRect = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(getFramingRect(), borderPaint);
    }
}
