/*
 * Stores an undirected graph as a map from each node to an ArrayBackedSet of its neighbours,
 * recording every edge in both endpoints' sets. nodes is a read-only live view of the map's keys,
 * so it reflects later additions and removals. Nodes must be added before any edge that touches
 * them.
 */
package app.braretia;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Undirected graph using adjacency sets.
 * @param <N> node type
 */
public class Graph<N> {
    public Map<N, Set<N>> adjacency;

    public Set<N> nodes;

    public Graph() {
        adjacency = new HashMap<N, Set<N>>();
        nodes = Collections.unmodifiableSet(adjacency.keySet());
    }

    public void addNode(N node) {
        if (adjacency.containsKey(node)) {
            return;
        }
        adjacency.put(node, new ArrayBackedSet<N>());
    }

    /**
     * Both endpoints must already be nodes. Otherwise get returns null and the add call throws
     * NullPointerException.
     */
    public void addEdge(N start, N end) throws NullPointerException {
        adjacency.get(start).add(end);
        adjacency.get(end).add(start);
    }

    public Set<N> neighborsOf(N node) throws NullPointerException {
        return Collections.unmodifiableSet(adjacency.get(node));
    }

    public Set<N> getNodes() {
        return nodes;
    }

    public void removeNode(N node) {
        if (!adjacency.containsKey(node)) {
            return;
        }
        // Removes the node from each neighbour's set first, so no neighbour still refers to the
        // node once its own entry is dropped.
        for(N otherNode : adjacency.get(node)) {
            adjacency.get(otherNode).remove(node);
        }
        adjacency.get(node).clear();
        adjacency.remove(node);
    }
}
