/*
 * Stand-in for com.github.ihsg.patternlocker.PatternLockerView of the PatternLocker library (not
 * served by Maven Central): a 3x3 grid of cells drawn by touch. Cells are numbered 0..8 row by row;
 * a cell is hit when the finger comes within its circle.
 */
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockerView extends View {

    private final List<Integer> hits = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternChangeListener listener;
    private boolean isError;

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6f);
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the drawn pattern as wrong (red) or right (blue). */
    public void updateStatus(boolean isError) {
        this.isError = isError;
        invalidate();
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        return (index % 3 + 0.5f) * cellSize();
    }

    private float centerY(int index) {
        return (index / 3 + 0.5f) * cellSize();
    }

    /** The cell whose circle holds the point, or -1. */
    private int cellAt(float x, float y) {
        float radius = cellSize() / 3f;
        for (int i = 0; i < 9; i++) {
            if (Math.hypot(x - centerX(i), y - centerY(i)) <= radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!hits.isEmpty()) {
                    hits.clear();
                    isError = false;
                    if (listener != null) listener.onClear(this);
                }
                if (listener != null) listener.onStart(this);
                hit(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                hit(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                hit(event.getX(), event.getY());
                if (listener != null) listener.onComplete(this, new ArrayList<>(hits));
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void hit(float x, float y) {
        int cell = cellAt(x, y);
        if (cell >= 0 && !hits.contains(cell)) {
            hits.add(cell);
            if (listener != null) listener.onChange(this, new ArrayList<>(hits));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int hitColor = isError ? Color.RED : Color.rgb(0x51, 0x87, 0xF4);
        float radius = cellSize() / 6f;
        for (int i = 0; i < 9; i++) {
            paint.setColor(hits.contains(i) ? hitColor : Color.LTGRAY);
            canvas.drawCircle(centerX(i), centerY(i), radius, paint);
        }
        paint.setColor(hitColor);
        // Joins only the hit cells, with no line running on to the finger while it moves, unlike
        // the library's view, which draws one to the touch point.
        for (int i = 1; i < hits.size(); i++) {
            canvas.drawLine(centerX(hits.get(i - 1)), centerY(hits.get(i - 1)),
                    centerX(hits.get(i)), centerY(hits.get(i)), paint);
        }
    }
}
