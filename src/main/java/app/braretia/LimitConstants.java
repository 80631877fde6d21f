package app.braretia;

/**
 * Not final, so it can change at runtime. Corner and random points do not count towards it.
 */
public class LimitConstants
{
    /**
     * this is the maximum number of filtered image points that are added to the triangulation
     */
    public static int maxPoints = 600;
}
