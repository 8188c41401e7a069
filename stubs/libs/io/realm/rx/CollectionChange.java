// Stand-in for Realm (in-memory, for running on the JVM).
package io.realm.rx;

import io.realm.OrderedCollectionChangeSet;

/** A collection together with the changes since the previous emission (null on the first one). */
public class CollectionChange<E> {
    private final E collection;
    private final OrderedCollectionChangeSet changeset;

    public CollectionChange(E collection, OrderedCollectionChangeSet changeset) {
        this.collection = collection;
        this.changeset = changeset;
    }

    public E getCollection() {
        return collection;
    }

    public OrderedCollectionChangeSet getChangeset() {
        return changeset;
    }
}
