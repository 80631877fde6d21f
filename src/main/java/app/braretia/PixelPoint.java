package app.braretia;

public class PixelPoint
{
    /***
     * represents a point on the pixel coordinate system, with the origin on the top left of the image
     * used to contain points that pass the filter
     */
    public int pixelX=0;
    public int pixelY=0;

    /**
     * x is the column and y the row, in Bitmap.getPixel(x, y) order.
     */
    public PixelPoint(int pixelX, int pixelY)
    {
        this.pixelX = pixelX;
        this.pixelY = pixelY;
    }
}
