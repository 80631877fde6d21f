/*
 * Fills one triangle onto a canvas. Vertex coordinates are truncated to ints, the first three
 * vertices form a closed path, and a new Paint in the given colour, using its default fill style,
 * draws that path; the paint is returned. The static fields hold only the most recent call's
 * values.
 */
package app.braretia;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

public class PolygonRenderer
{
    public static int[] xs;
    public static int[] ys;
    public static  Path trianglePath;
    public static Paint fillPaint;
    public static Paint drawTriangle(NDPoint[] triangle, int color, Canvas bitmapCanvas, Resources resources)
    {
        // triangle needs at least three points, because indices 0 to 2 are read below. Any extra
        // points are converted but not drawn.
        xs = new int[triangle.length];
        ys = new int[triangle.length];


        for (int i = 0; i < triangle.length; i++)
        {
            xs[i] = (int) triangle[i].getCoord(0);
            ys[i] = (int) triangle[i].getCoord(1);
        }

        fillPaint = new Paint();
        trianglePath = new Path();

        fillPaint.setColor(color);
        Log.i("BrareTia TAG","fillColor:"+color);
        Log.i("BrareTia TAG","x:"+xs[0]+",y:"+ys[0]);
        Log.i("BrareTia TAG","x:"+xs[1]+",y:"+ys[1]);
        Log.i("BrareTia TAG","x:"+xs[2]+",y:"+ys[2]);
        trianglePath.moveTo(xs[0],ys[0]);
        trianglePath.lineTo(xs[1],ys[1]);
        trianglePath.lineTo(xs[2],ys[2]);
        trianglePath.close();


        bitmapCanvas.drawPath(trianglePath, fillPaint);

        return fillPaint;
    }
}
