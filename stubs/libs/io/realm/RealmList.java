// Stand-in for Realm (in-memory, for running on the JVM).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list field of a model. Stored objects put into the list of a managed object are copied into
 * the store when the write transaction next queries or commits.
 */
public class RealmList<E> extends AbstractList<E> {
    private final List<E> items = new ArrayList<>();
    /** The managed object holding this list, or null for an unmanaged list. */
    transient RealmObject owner;

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, object);
    }

    @Override
    public void add(int location, E object) {
        items.add(location, object);
    }

    @Override
    public E remove(int location) {
        return items.remove(location);
    }

    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(0);
    }

    /** An unmanaged list is always valid; a managed one until its object is deleted. */
    public boolean isValid() {
        return owner == null || !owner.invalid;
    }
}
