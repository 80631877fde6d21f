/*
 * Keeps distinct elements in insertion order inside an ArrayList, checking for duplicates with
 * equals by a linear scan before each add. Removal, containment and the rest of the Set contract
 * are inherited from AbstractSet, which works through the list's iterator, so every lookup walks
 * the list.
 */
package app.braretia;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A set backed by an {@link ArrayList}.
 * This makes search O(n) instead of O(1), but it is simpler.
 */
public class ArrayBackedSet<E> extends AbstractSet<E> {
    public ArrayList<E> items;

    public ArrayBackedSet() {
        this(3);
    }

    public ArrayBackedSet(int initialCapacity) {
        items = new ArrayList<E>(initialCapacity);
    }

    /**
     * Copies the collection and skips elements it has already taken, so [a, b, a] yields [a, b].
     * Because of this check, the copy costs time quadratic in the input size.
     */
    public ArrayBackedSet(Collection<? extends E> items) {
        this.items = new ArrayList<E>(items.size());
        for(E elem : items) {
            if (!this.items.contains(elem)) {
                this.items.add(elem);
            }
        }
    }

    public Iterator<E> iterator() {
        return items.iterator();
    }

    public int size() {
        return items.size();
    }

    public boolean add(E elem) {
        if (items.contains(elem)) {
            return false;
        } else {
            return items.add(elem);
        }
    }
}
