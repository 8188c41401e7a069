// Stand-in for Realm (in-memory, for running on the JVM).
package io.realm;

/** The untyped view of a Realm that a migration receives. */
public class DynamicRealm {
    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    /** Deletes every stored object; the schema stays. */
    public void deleteAll() {
        store.deleteAll();
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}
