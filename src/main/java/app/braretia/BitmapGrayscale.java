/*
 * Turns a bitmap into an opaque grayscale copy. All pixels are read into one int array and each is
 * replaced by a weighted sum of its red, green and blue bytes. The array is then written into a
 * new RGB_565 bitmap of the same size, and the input bitmap is left unchanged.
 */
package app.braretia;

import android.graphics.Bitmap;

public class BitmapGrayscale
{
    public static Bitmap toGrayscale(Bitmap bmpOriginal)
    {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        //create an empty bitmap with same dimensions as the original

        int size = width * height;
        int[] buffer = new int[size];
        bmpOriginal.getPixels(buffer, 0, width, 0, 0, width, height);

        for(int i = 0; i < height; i++)
        {
            for (int j = 0; j < width; j++)
            {
                int pos = i * width + j;
                int point = buffer[pos];
                int red = (point & 0xff0000) >> 16;
                int green = (point & 0xff00) >> 8;
                int blue = point & 0xff;
                // The weights are 0.3, 0.59 and 0.11. For red 200, green 100 and blue 50 this
                // gives 60 + 59 + 5.5 = 124.5, which is truncated to 124.
                int gray = (int) ((float) red * 0.3 + (float) green * 0.59 + (float) blue * 0.11);
                // Repeats the level in all three channels and forces alpha to 0xff, so the source
                // alpha is dropped. A level of 124 becomes 0xff7c7c7c.
                gray = gray | gray << 8 | gray << 16 | 0xff000000;
                buffer[i * width + j] = gray;
            }
        }
        bmpGrayscale.setPixels(buffer, 0, width, 0, 0, width, height);
        return bmpGrayscale;
    }
}
