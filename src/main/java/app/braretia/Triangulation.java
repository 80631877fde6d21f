package app.braretia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Incremental Delaunay triangulation inside a starting "super triangle". Each new point removes
 * the triangles whose circumcircle holds it (the cavity) and joins the cavity's outline to the
 * point. The triangles are the nodes of a graph whose edges link triangles sharing a side.
 */
public class Triangulation implements Iterable<Triangle> {

    public Graph<Triangle> triGraph = new Graph<Triangle>();
    /**
     * Where the next point search starts; consecutive points are often close to each other.
     */
    public Triangle mostRecent;

    public Triangulation(Triangle triangle) {
        triGraph.addNode(triangle);
        mostRecent = triangle;
    }

    @Override
    public Iterator<Triangle> iterator() {
        return triGraph.getNodes().iterator();
    }

    /**
     * Adds a point inside the super triangle. A point that is already a vertex changes nothing.
     */
    public void addPoint(NDPoint site) {
        Triangle triangle = locate(site);
        if (triangle == null) {
            throw new IllegalArgumentException("No containing triangle for " + site);
        }
        if (triangle.contains(site)) {
            return;
        }
        List<Triangle> cavity = cavity(site, triangle);
        mostRecent = update(site, cavity);
    }

    /**
     * The triangle holding the point: a walk across the side the point lies beyond, then, if the
     * walk runs into a cycle, a search of every triangle.
     */
    public Triangle locate(NDPoint point) {
        Set<Triangle> visited = new HashSet<Triangle>();
        Triangle triangle = mostRecent;
        while (triangle != null) {
            if (!visited.add(triangle)) {
                break;
            }
            NDPoint corner = point.findPositiveFacet(triangle.toArray(new NDPoint[0]));
            if (corner == null) {
                return triangle;
            }
            triangle = neighborOpposite(corner, triangle);
        }
        for (Triangle tri : triGraph.getNodes()) {
            if (point.findPositiveFacet(tri.toArray(new NDPoint[0])) == null) {
                return tri;
            }
        }
        return null;
    }

    /**
     * The neighbour across the side opposite the vertex, or null on the outer boundary.
     */
    public Triangle neighborOpposite(NDPoint vertex, Triangle triangle) {
        for (Triangle neighbor : triGraph.neighborsOf(triangle)) {
            if (!neighbor.contains(vertex)) {
                return neighbor;
            }
        }
        return null;
    }

    /**
     * The connected triangles, starting at the containing one, whose circumcircle holds the site.
     */
    public List<Triangle> cavity(NDPoint site, Triangle triangle) {
        List<Triangle> encroached = new ArrayList<Triangle>();
        Set<Triangle> marked = new HashSet<Triangle>();
        LinkedList<Triangle> toBeChecked = new LinkedList<Triangle>();
        Triangle start = triangle;
        toBeChecked.add(triangle);
        marked.add(triangle);
        while (!toBeChecked.isEmpty()) {
            triangle = toBeChecked.remove();
            // orientation is -1 for a point inside the circumcircle; the containing triangle
            // always belongs to the cavity.
            if (triangle != start && site.orientation(triangle.toArray(new NDPoint[0])) != -1) {
                continue;
            }
            encroached.add(triangle);
            for (Triangle neighbor : triGraph.neighborsOf(triangle)) {
                if (marked.add(neighbor)) {
                    toBeChecked.add(neighbor);
                }
            }
        }
        return encroached;
    }

    /**
     * Replaces the cavity by the triangles joining its outline to the site and links them to
     * each other and to the triangles around the cavity. Returns one of the new triangles.
     */
    public Triangle update(NDPoint site, List<Triangle> cavity) {
        Map<Set<NDPoint>, Integer> facetCount = new HashMap<Set<NDPoint>, Integer>();
        Set<Triangle> around = new HashSet<Triangle>();
        for (Triangle triangle : cavity) {
            for (Triangle neighbor : triGraph.neighborsOf(triangle)) {
                around.add(neighbor);
            }
            for (NDPoint vertex : triangle) {
                Set<NDPoint> facet = triangle.facetOpposite(vertex);
                Integer count = facetCount.get(facet);
                facetCount.put(facet, count == null ? 1 : count + 1);
            }
        }
        around.removeAll(cavity);
        for (Triangle triangle : cavity) {
            triGraph.removeNode(triangle);
        }

        Set<Triangle> newTriangles = new HashSet<Triangle>();
        for (Map.Entry<Set<NDPoint>, Integer> entry : facetCount.entrySet()) {
            // A side counted twice lies inside the cavity; the outline's sides are counted once.
            if (entry.getValue() != 1) {
                continue;
            }
            NDPoint[] ends = entry.getKey().toArray(new NDPoint[0]);
            Triangle triangle = new Triangle(ends[0], ends[1], site);
            triGraph.addNode(triangle);
            newTriangles.add(triangle);
        }

        around.addAll(newTriangles);
        for (Triangle triangle : newTriangles) {
            for (Triangle other : around) {
                if (triangle != other && triangle.isNeighbor(other)) {
                    triGraph.addEdge(triangle, other);
                }
            }
        }
        return newTriangles.iterator().next();
    }
}
