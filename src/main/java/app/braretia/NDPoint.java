/*
 * Holds a point as its own copy of a double array and provides determinant-based predicates over
 * simplices given as arrays of points. determinant and hyperplaneNormal both reduce to
 * minorDeterminant, a recursive Laplace expansion that clears and restores flags in a shared
 * boolean column mask. simplexVolume, sideSigns and orientation build their matrices from points
 * with append and pass them down. Cost grows factorially with the number of rows, so small
 * dimensions such as 2D triangles are the practical case.
 */
package app.braretia;

public class NDPoint
{
    public double[] coords;


    public NDPoint(double... coords)
    {
        super();
        this.coords = new double[coords.length];
        // Because the varargs array is copied, later writes to the caller's array do not reach
        // this point; sideSigns relies on this when it reuses one array for every row.
        System.arraycopy(coords, 0, this.coords, 0, coords.length);
    }

    /* Signed volume: determinant of the points extended by 1, divided by (n-1)! */
    public static double simplexVolume(NDPoint[] simplex) {

        // n points with n-1 coordinates, each lifted by a trailing 1, form an n×n matrix. For
        // (0,0), (1,0), (0,1) the determinant is 1 and fi is 2, giving 0.5. Swapping the first and
        // last points gives -0.5.
        int n = simplex.length;

        NDPoint[] simplexU = new NDPoint[n];

        for(int i = 0; i < n; i++) {
            simplexU[i] = simplex[i].append(1);
        }

        // The loop multiplies 2 through n-1, so fi ends as (n-1)!. For n of 1 or 2 it stays 1.
        int fi = 1;
        for(int i = 2; i < n; i++) {
            fi *= i;
        }

        return determinant(simplexU) / fi;
    }

    /* Normal built from the signed minors left by dropping each column in turn */
    public static NDPoint hyperplaneNormal(NDPoint[] hpts) {
        // Takes hd points of dimension hd+1. Component i is the minor left when column i is
        // dropped, signed (-1)^i, which makes the result orthogonal to every given row. For rows
        // (1,0,0) and (0,1,0) this yields (0,0,1).
        int hd = hpts.length;
        if (hd + 1 != hpts[0].getDimension()) {
            throw new IllegalArgumentException("Dimension mismatch");
        }
        boolean[] included = new boolean[hd+1];
        for (int i = 0; i < hd + 1; i++) {
            included[i] = true;
        }
        double[] innerNormal = new double[hd+1];
        int sign = 1;
        try {
            for(int i = 0; i < hd+1; i++) {
                included[i] = false;
                // included is shared with minorDeterminant, which restores every flag it clears,
                // so resetting entry i afterwards is enough before the next column.
                innerNormal[i] = sign * minorDeterminant(hpts, 0, included);
                included[i] = true;
                sign *= -1;
            }
            return new NDPoint(innerNormal);
        } catch(ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("Matrix is wrong shape");
        }
    }

    public static double determinant(NDPoint[] matrix) {
        // Only the first row's length is compared with the row count. A shorter later row surfaces
        // as ArrayIndexOutOfBoundsException and is rethrown as IllegalArgumentException.
        if (matrix.length != matrix[0].getDimension()) {
            throw new IllegalArgumentException("Matrix is not square");
        }
        boolean[] included = new boolean[matrix.length];
        for (int i = 0; i < matrix.length; i++) {
            included[i] = true;
        }
        try {
            return minorDeterminant(matrix, 0, included);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException("Matrix is wrong shape");
        }
    }

    /* Laplace expansion along row j over the columns still marked as included */
    public static double minorDeterminant(NDPoint[] matrix, int j, boolean[] included) {

        // Expands row j across the columns still flagged, recursing to row j+1 with column i
        // cleared. The sign alternates over flagged columns only, which gives the cofactor sign
        // within the minor. Past the last row the empty product is 1. The number of flagged
        // columns must equal the number of rows left for the sum to be a determinant;
        // hyperplaneNormal meets this by clearing one of its hd+1 columns.
        if (j == matrix.length) {
            return 1;
        } else {
            double sum = 0;
            int sign = 1;
            for (int i = 0; i < included.length; i++) {
                if (included[i]) {
                    included[i] = false;
                    sum += sign * matrix[j].coords[i] * minorDeterminant(matrix, j + 1, included);
                    included[i] = true;
                    sign *= -1;
                }
            }
            return sum;
        }
    }

    public NDPoint append(double... num) {
        // Returns a new, longer point and leaves this one unchanged: (1,2).append(1, 5) is
        // (1,2,1,5).
        double[] newCoords = new double[this.coords.length + num.length];
        System.arraycopy(this.coords,0,newCoords,0,this.coords.length);
        System.arraycopy(num,0,newCoords,this.coords.length,num.length);
        return new NDPoint(newCoords);
    }

    public double getCoord(int index)
    {
        return coords[index];
    }

    public int getDimension()
    {
        return coords.length;
    }

    public double dot(NDPoint p) {
        int dim = checkDimension(p);
        double res = 0.0;
        for (int i = 0; i < dim; i++) {
            res += this.coords[i] * p.coords[i];
        }
        return res;
    }

    /**
     * Returns the first vertex whose opposite facet has this point on its far side. null means no
     * facet separates the point, as for a point inside or on the boundary, where every sign is -1
     * or 0.
     */
    public NDPoint findPositiveFacet(NDPoint[] polytope) {
        int[] signs = sideSigns(polytope);
        for (int i = 0; i < signs.length; i++) {
            if (signs[i] > 0) {
                return polytope[i];
            }
        }
        return null;
    }

    public int[] sideSigns(NDPoint[] polytope) {
        int ptns = polytope.length;
        int pd = ptns - 1;
        int etd = this.getDimension();
        // The polytope must hold one more point than this point has coordinates, for example three
        // 2D points forming a triangle.
        if (etd != pd) {
            throw new IllegalArgumentException("Dimension mismatch");
        }

        // The first row is all ones; row i+1 holds coordinate i of this point
        // followed by coordinate i of each polytope point.

        NDPoint[] matrix = new NDPoint[etd + 1];
        double[] coords = new double[etd + 2];
        for (int i = 0; i < etd + 2; i++) {
            coords[i] = 1;
        }
        matrix[0] = new NDPoint(coords);
        for (int i = 0; i < etd; i++) {
            coords[0] = this.coords[i];
            for (int j = 0; j < polytope.length; j++) {
                coords[j + 1] = polytope[j].coords[i];
            }
            matrix[i+1] = new NDPoint(coords);
        }

        // Component 0 of the normal is the lifted determinant of the polytope alone, and its sign
        // gives the polytope's orientation. Component i+1 is the signed determinant with this
        // point standing in for vertex i. For triangle (0,0), (1,0), (0,1) and point (1,1) the
        // normal is (1, 1, -1, -1), so signs becomes [1, -1, -1]: the point lies beyond the edge
        // opposite (0,0) and on the vertex's own side of the other two edges.
        NDPoint innerNormal = hyperplaneNormal(matrix);
        double signCandidate = innerNormal.coords[0];

        int[] signs = new int[ptns];
        for (int i = 0; i < ptns; i++) {
            double candidate = innerNormal.coords[i+1]; // entry 0 belongs to this point's column
            // A value within a millionth of the polytope's determinant counts as 0, which places
            // the point on that facet.
            if (Math.abs(candidate) <= Math.abs(signCandidate) * 1e-06) {
                signs[i] = 0;
            } else if (candidate < 0) {
                signs[i] = -1;
            } else {
                signs[i] = 1;
            }
        }
        // Multiplying by the orientation sign makes the result independent of the order in which
        // the vertices are given.
        if (signCandidate < 0) {
            for (int i = 0; i < signs.length; i++) {
                signs[i] = -signs[i];
            }
        }
        if (signCandidate == 0) { // but we just need absolute values then

            for (int i = 0; i < signs.length; i++) {
                signs[i] = Math.abs(signs[i]);
            }
        }
        return signs;
    }

    /* Sign of the lifted determinant (points extended by 1 and their squared norm), corrected by the simplex orientation */
    public int orientation(NDPoint[] polytope) {


        // Each polytope point is lifted to its coordinates followed by 1 and its squared norm, and
        // this point fills the last row. For triangle (0,0), (1,0), (0,1) the determinant is -0.5
        // for (0.5,0.5) and 180 for (10,10). With the triangle's positive volume, the result is -1
        // inside the circumcircle, 1 outside and 0 on it.
        NDPoint[] matrix = new NDPoint[polytope.length + 1];
        for (int i = 0; i < polytope.length; i++) {
            matrix[i] = polytope[i].append(1, polytope[i].dot(polytope[i]));
        }
        matrix[polytope.length] = this.append(1, this.dot(this));
        double z = determinant(matrix);

        int value;
        if (z < 0) {
            value = -1;
        } else if (z > 0) {
            value = 1;
        } else {
            value = 0;
        }

        double volume = simplexVolume(polytope);

        if (volume < 0) { // negative simplex volume flips the result
            value = -value;
        }

        return value;
    }


    /**
     * Points are equal only when the dimensions agree and every coordinate compares equal with ==.
     */
    public boolean equals(Object o) {
        if (!(o instanceof NDPoint)) {
            return false;
        }
        NDPoint p = (NDPoint) o;
        if (this.coords.length != p.coords.length) {
            return false;
        }
        for (int i = 0; i < this.coords.length; i++) {
            if (this.coords[i] != p.coords[i]) {
                return false;
            }
        }
        return true;
    }

    public int checkDimension(NDPoint point)
    {
        int dim = coords.length;


        if (dim != point.coords.length)
        {
            throw new IllegalArgumentException("Dimension mismatch");
        } else
        {
            return dim;
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for(double coord : coords) {
            long xh = Double.doubleToLongBits(coord);
            // Folds each coordinate's 64-bit pattern into 32 bits by xoring its two halves, then
            // xors that into the running hash times 31, so coordinate order affects the hash.
            hash = hash * 31 ^ (int)(xh ^ xh >> 32);
        }
        return hash;
    }

    /**
     * (1.0, 2.0) prints as Pnt(1.0,2.0), and a point with no coordinates prints as Pnt().
     */
    public String toString() {

        if (coords.length == 0) {
            return "Pnt()";
        }
        String s = "Pnt(" + coords[0];

        for (int i = 1; i < coords.length; i++) {
            s += "," + coords[i];
        }
        return s + ")";
    }

}
