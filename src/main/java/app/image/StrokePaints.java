/*
 * Returns a new white Paint with stroke width 3 on each call, leaving its style at the Paint
 * default.
 */
package app.image;

import android.graphics.Color;
import android.graphics.Paint;

public class StrokePaints {

    public static Paint createPaint() {
        Paint fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStrokeWidth(3);
        return fillPaint;
    }
}
