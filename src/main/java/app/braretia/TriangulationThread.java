/*
 * Turns the image shown in a PictureLowPolyActivity into a low-poly picture on a worker thread.
 * The constructor, on the UI thread, copies the view's drawing cache into the static sourceBitmap.
 * run triangulates corner, random and bright-pixel points inside a large enclosing triangle,
 * paints each triangle lying within the image with the colour found at its centroid, and posts
 * message 2. ProgressHandler then shows sourceBitmap, dismisses the shared progress dialog and
 * clears the static field.
 */
package app.braretia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.dornera.extractor.PictureLowPolyActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import common.DialogHolder;

public class TriangulationThread extends Thread
{
    public static Bitmap sourceBitmap;
    public Canvas canvas;
    public List<PixelPoint> points =  new ArrayList<PixelPoint>();
    public int centroidX;
    public int sumX;
    public int sumY;
    public int centroidY;
    public int currentX;
    public int currentY;
    public int fillColor;
    public long startTime;
    public Context context;
    public Triangulation triangulation;
    public int validVertexCount = 0;
    public Handler handler;
    /**
     * Holds the activity weakly, so a pending message does not keep a finished activity alive. If
     * the activity has been collected, or the message is anything other than 2 (run also sends 1),
     * the handler does nothing.
     */
    public static class ProgressHandler extends  Handler
    {
        public WeakReference<Activity> activityWeakReference;
        public ProgressHandler(Activity activity)
        {
            activityWeakReference = new WeakReference<Activity>(activity);
        }
        @Override
        public void handleMessage(Message message)
        {
            PictureLowPolyActivity activity = (PictureLowPolyActivity)activityWeakReference.get();
            if (activity == null || message.what != 2)
                return;
            activity.img.setImageBitmap(getSourceBitmap());
            DialogHolder.progressDialog.dismiss();

            // Clearing the static field after display drops this class's reference to the bitmap;
            // the next TriangulationThread constructor sets it again.
            if (getSourceBitmap()!=null)
                setSourceBitmap(null);
        }
    }
    public static Bitmap getSourceBitmap()
    {
        return sourceBitmap;
    }
    public static Bitmap setSourceBitmap(Bitmap bitmap)
    {
        return sourceBitmap = bitmap;
    }
    public TriangulationThread(Context context)
    {
        this.startTime = System.currentTimeMillis();
        this.context = context;
        // context must be a PictureLowPolyActivity, because the casts here throw
        // ClassCastException otherwise. The Handler binds to the Looper of the thread that runs
        // this constructor.
        handler = new ProgressHandler((Activity)context);
        // The view is read here, on the UI thread. Destroy any old cache so that getDrawingCache
        // below captures the current image; the thread draws on a copy, so the view never shows
        // the cache that destroyDrawingCache recycles.
        if (((PictureLowPolyActivity)context).img.isDrawingCacheEnabled())
        {
            ((PictureLowPolyActivity)context).img.destroyDrawingCache();
            Log.i("BrareTia TAG","destory drawing cache");
        }
        ((PictureLowPolyActivity)context).img.setDrawingCacheEnabled(true);
        // The mutable flag is needed so that run can wrap sourceBitmap in a Canvas and draw on it.
        sourceBitmap = ((PictureLowPolyActivity)context).img.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
    }



    @Override
    public void run() {
        handler.sendEmptyMessage(1);

        int height = sourceBitmap.getHeight();
        int width = sourceBitmap.getWidth();
        Log.i("BrareTia TAG","height:"+height+",width:"+width);
        /* Create a "super triangle" which contains all points */
        // It encloses the image while 2*width + height stays below size.
        int size = Math.max(4000, 2 * (width + height));
            // For a 100×80 image, 2*(100+80) is 360, so size stays 4000.
            NDPoint[] superTri = new NDPoint[]
                    {
                            new NDPoint(-size, -size),
                            new NDPoint(size, -size),
                            new NDPoint(0, size)
                    };
        Triangle superTriangle = new Triangle(superTri);
        triangulation = new Triangulation(superTriangle);

        /* Place the corner points of image onto image */
        // Corners are inset by one pixel and added before the filtered points.
        triangulation.addPoint(new NDPoint(1,1));
        // For a 100×80 image these corners are (1,1), (1,79), (99,1) and (99,79).
        triangulation.addPoint(new NDPoint(1,height-1));
        triangulation.addPoint(new NDPoint(width-1,1));
        triangulation.addPoint(new NDPoint(width-1,height-1));

        /* Place 50 random points onto img */
        Random random = new Random(System.currentTimeMillis());
        for (int i = 0; i < 50; i++) {
            // nextInt(width) returns 0 to width-1, so random points stay on the image, though they
            // may repeat earlier points.
            int x = random.nextInt(width);
            int y = random.nextInt(height);
            triangulation.addPoint(new NDPoint(x, y));
        }
        // Brightness is judged on the gray copy, while fill colours are later read from
        // sourceBitmap itself.
        Bitmap gray = BitmapGrayscale.toGrayscale(sourceBitmap);

        canvas = new Canvas(sourceBitmap);

            // Border rows and columns are skipped. Each inner pixel whose gray level, read from
            // its red channel, exceeds 30 becomes a candidate.
            for (int i = 1; i < height - 1 ; i++)
            {
                for (int j = 1; j < width - 1 ; j++)
                {
                    // 获得像素的颜色
                    int color = gray.getPixel(j, i);
                    // 获得红色的值
                    int red = ((color & 0x00ff0000) >> 16);

                    if (red >30)
                    {
                        points.add(new PixelPoint(j,i));

                    }

                }
            }
            Log.i("BrareTia TAG","未过滤点集有"+points.size()+"个，正在随机排序");
            // Candidates were collected row by row, so shuffling before taking the first ones
            // picks a random subset spread over the image instead of the top rows.
            Collections.shuffle(points);
            // At most LimitConstants.maxPoints are inserted; if there are fewer candidates, all of
            // them are used.
            int totalNum = Math.min(points.size(),LimitConstants.maxPoints);
            Log.i("BrareTia TAG","正在加入点并剖分三角，请耐心等待");
            for (int j = 0 ; j< totalNum; j++)
            {
                PixelPoint point = points.get(j);
                triangulation.addPoint(new NDPoint(point.pixelX,point.pixelY));
            }

        Log.i("BrareTia TAG","开始绘制最终结果");
        /* Fill each triangle with the color at its centroid */
        Iterator<Triangle> iterator = triangulation.iterator();
        while (iterator.hasNext()) {
            Triangle triangle = iterator.next();
            sumX = 0;
            sumY = 0;
            NDPoint[] vertices = triangle.toArray(new NDPoint[0]);
            // Starts at 3 and drops by one for each vertex outside 0..width by 0..height, which
            // catches the enclosing triangle's corners.
            validVertexCount = 3;
            for (NDPoint t : vertices) {
                currentX = (int)t.getCoord(0);
                currentY = (int)t.getCoord(1);
                sumX += currentX;
                sumY += currentY;
                if ((currentX < 0) || (currentX > width) || (currentY < 0) || (currentY > height)) {
                    validVertexCount--;
                }
            }
            /* Don't draw triangles that are outside the image bounds */
            if (validVertexCount != 3) {
                continue;
            }
            // Uses integer division: vertices (1,1), (99,1), (1,79) give sums 101 and 81 and the
            // centroid (33,27).
            centroidX = sumX / 3;
            centroidY = sumY / 3;
            fillColor = sourceBitmap.getPixel(centroidX, centroidY);
            // canvas draws into sourceBitmap, so the bitmap shown after message 2 is the painted
            // result.
            PolygonRenderer.drawTriangle(vertices,fillColor, canvas, context.getResources());
        }
        handler.sendEmptyMessage(2);
        Log.i("BrareTia TAG","输出图片完成！耗时"+(System.currentTimeMillis()-startTime)+"ms");


    }
}
