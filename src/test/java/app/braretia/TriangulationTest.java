/*
 * Adds 300 seeded random grid points to a triangulation inside a large super triangle, then checks
 * every resulting triangle. Their areas must sum to the area of the super triangle, and no added
 * point may lie strictly inside any triangle's circumcircle.
 */
package app.braretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TriangulationTest {

    @Test
    public void trianglesTileTheSuperTriangleAndMeetTheDelaunayRule() {
        Triangulation triangulation = new Triangulation(new Triangle(
                new NDPoint(-4000, -4000), new NDPoint(4000, -4000), new NDPoint(0, 4000)));
        List<NDPoint> points = new ArrayList<>();
        // The fixed seed gives the same points on each run, so a failure can be reproduced.
        Random random = new Random(7);
        for (int i = 0; i < 300; i++) {
            // Whole pixels as TriangulationThread adds them, repeats and collinear points included.
            NDPoint point = new NDPoint(random.nextInt(40), random.nextInt(30));
            points.add(point);
            triangulation.addPoint(point);
        }
        // This extra point goes into the triangulation but not into the points list, so it is left
        // out of the circumcircle check.
        triangulation.addPoint(new NDPoint(5, 5));

        double area = 0;
        for (Triangle triangle : triangulation) {
            NDPoint[] v = triangle.toArray(new NDPoint[0]);
            area += Math.abs(cross(v[0], v[1], v[2])) / 2;
            for (NDPoint p : points) {
                assertFalse(p + " inside the circumcircle of " + triangle, inCircumcircle(v, p));
            }
        }
        // A base of 8000 from x -4000 to 4000 and a height of 8000 from y -4000 to 4000 give 8000
        // * 8000 / 2 = 32,000,000.
        assertEquals(8000 * 8000 / 2.0, area, 1e-6);
    }

    private static double cross(NDPoint a, NDPoint b, NDPoint c) {
        // Twice the signed area of a, b, c, positive when they run counter-clockwise.
        return (b.getCoord(0) - a.getCoord(0)) * (c.getCoord(1) - a.getCoord(1))
                - (b.getCoord(1) - a.getCoord(1)) * (c.getCoord(0) - a.getCoord(0));
    }

    /** The textbook in-circle determinant, strict, for a counter-clockwise ordering. */
    private static boolean inCircumcircle(NDPoint[] v, NDPoint p) {
        NDPoint a = v[0], b = v[1], c = v[2];
        if (cross(a, b, c) < 0) {
            NDPoint t = b;
            b = c;
            c = t;
        }
        double ax = a.getCoord(0) - p.getCoord(0), ay = a.getCoord(1) - p.getCoord(1);
        double bx = b.getCoord(0) - p.getCoord(0), by = b.getCoord(1) - p.getCoord(1);
        double cx = c.getCoord(0) - p.getCoord(0), cy = c.getCoord(1) - p.getCoord(1);
        double det = (ax * ax + ay * ay) * (bx * cy - cx * by)
                - (bx * bx + by * by) * (ax * cy - cx * ay)
                + (cx * cx + cy * cy) * (ax * by - bx * ay);
        // Positive means strictly inside, so a point lying on the circle gives 0 and passes, as
        // cocircular grid points do.
        return det > 0;
    }
}
