// Stand-in for Realm (in-memory, for running on the JVM).
package io.realm;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * An open handle on the in-memory store of a configuration. All instances of the same
 * configuration name share one store; change listeners of the store are dropped when its last
 * instance is closed.
 */
public class Realm implements Closeable {
    private final RealmStore store;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(RealmStore.open(configuration));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    /**
     * Runs the block in a write transaction and commits it; listeners are called after the
     * commit. If the block throws, the exception is passed on and what it wrote stays.
     */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        store.transaction(this, transaction, false);
    }

    /**
     * Runs the block at once on the calling thread (inside a running transaction, as part of it).
     * A failure is thrown as a RealmException.
     */
    public void executeTransactionAsync(Transaction transaction) {
        checkOpen();
        store.transaction(this, transaction, true);
    }

    /** Stores a copy of the object graph; throws if a primary key value is already stored. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    /** Stores a copy of the object graph, overwriting objects with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object != null && RealmStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add(copyToRealmOrUpdate(object));
        }
        return managed;
    }

    /** Returns an unmanaged deep copy of a managed object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        if (!(realmObject instanceof RealmObject) || ((RealmObject) realmObject).store == null || ((RealmObject) realmObject).invalid) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) RealmStore.detach(realmObject, new IdentityHashMap<>());
    }

    /** Creates and stores a new object built by the class's no-argument constructor. */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkOpen();
        return clazz.cast(store.create(clazz));
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    /** Changes are visible at once; listeners run after each commit, on the looper thread that added them. */
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            store.release();
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.requireWrite();
        return (E) store.copyIn((RealmObject) object, update, new IdentityHashMap<>());
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
