// Stand-in for Realm (in-memory, for running on the JVM).
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * Base class of the stored models. A managed object is the very instance held by the store, so
 * its setters change stored state; an unmanaged one is a plain Java object.
 */
public abstract class RealmObject implements RealmModel {
    /** The store holding this object, or null while unmanaged. */
    transient RealmStore store;
    /** Set once the object is deleted from its store. */
    transient boolean invalid;

    public RealmObject() {
    }

    public boolean isManaged() {
        return store != null;
    }

    /** Queries run synchronously here, so every object is loaded. */
    public boolean isLoaded() {
        return true;
    }

    public void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.delete(this);
    }

    /**
     * Emits this object on subscription and again after each committed transaction that changed
     * it or any object it links to (once more when it is deleted). An unmanaged object is
     * emitted once.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> Flowable<E> asFlowable() {
        E self = (E) this;
        RealmStore owner = store;
        if (owner == null) {
            return Flowable.just(self);
        }
        return Flowable.create(emitter -> {
            emitter.onNext(self);
            RealmStore.Watcher watcher = new RealmStore.Watcher(true) {
                private Object print = invalid ? null : RealmStore.print(self);

                @Override
                void check() {
                    Object now = invalid ? null : RealmStore.print(self);
                    if (print != null && !print.equals(now)) {
                        print = now;
                        emitter.onNext(self);
                    }
                }
            };
            owner.watch(watcher);
            emitter.setCancellable(() -> owner.unwatch(watcher));
        }, BackpressureStrategy.LATEST);
    }
}
