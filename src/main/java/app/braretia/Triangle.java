package app.braretia;

/**
 * A triangle of the triangulation: a set of its three vertices. Two triangles are the same only
 * when they are the same object, so the graph of the triangulation can tell apart a triangle that
 * was removed from a new one over the same points.
 */
public class Triangle extends ArrayBackedSet<NDPoint> {

    public Triangle(NDPoint... vertices) {
        super(java.util.Arrays.asList(vertices));
        if (size() != 3) {
            throw new IllegalArgumentException("A triangle needs three distinct vertices");
        }
    }

    /**
     * The two vertices of the side that does not touch the given vertex.
     */
    public ArrayBackedSet<NDPoint> facetOpposite(NDPoint vertex) {
        ArrayBackedSet<NDPoint> facet = new ArrayBackedSet<NDPoint>(this);
        if (!facet.remove(vertex)) {
            throw new IllegalArgumentException("Vertex not in triangle");
        }
        return facet;
    }

    /**
     * Whether the other triangle shares a whole side with this one.
     */
    public boolean isNeighbor(Triangle triangle) {
        int shared = 0;
        for (NDPoint vertex : this) {
            if (triangle.contains(vertex)) {
                shared++;
            }
        }
        return shared == 2;
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }
}
