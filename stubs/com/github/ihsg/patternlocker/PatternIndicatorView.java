/*
 * Stand-in for com.github.ihsg.patternlocker.PatternIndicatorView of the PatternLocker library (not
 * served by Maven Central): a small 3x3 grid showing the cells of the last drawn pattern.
 */
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternIndicatorView extends View {

    private final List<Integer> hits = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isError;

    public PatternIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateState(List<Integer> hits, boolean isError) {
        this.hits.clear();
        this.hits.addAll(hits);
        this.isError = isError;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        // Draws only the cells, with no line joining the hit ones in order, unlike the library's
        // indicator, which links them.
        for (int i = 0; i < 9; i++) {
            paint.setColor(hits.contains(i) ? (isError ? Color.RED : Color.rgb(0x51, 0x87, 0xF4)) : Color.LTGRAY);
            canvas.drawCircle((i % 3 + 0.5f) * cell, (i / 3 + 0.5f) * cell, cell / 4f, paint);
        }
    }
}
