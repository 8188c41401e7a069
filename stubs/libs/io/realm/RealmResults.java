// Stand-in for Realm (in-memory, for running on the JVM).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import io.reactivex.Observable;
import io.realm.rx.CollectionChange;

/**
 * The live result of a query: it is evaluated again whenever the store has changed since the
 * last read. Iteration walks a snapshot, so objects may be deleted while iterating. While a
 * listener watches it, it moves on only when that listener is notified (or inside a write
 * transaction of the reading thread), as a Realm of a looper thread does: an adapter that shows
 * it sees the new rows together with the changes.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final RealmStore store;
    private final RealmQuery<E> query;
    private List<E> rows = Collections.emptyList();
    private long version = -1;
    private final List<ResultsWatcher> watchers = new CopyOnWriteArrayList<>();

    RealmResults(RealmStore store, RealmQuery<E> query) {
        this.store = store;
        this.query = query;
    }

    private synchronized List<E> rows() {
        if (version == -1 || store.writeLock.isHeldByCurrentThread()
                || watchers.stream().noneMatch(watcher -> watcher.active)) {
            return refresh();
        }
        return rows;
    }

    private synchronized List<E> refresh() {
        long current = store.version;
        if (version != current) {
            rows = query.evaluate();
            version = current;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    public E first() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(0);
    }

    public E last(E defaultValue) {
        List<E> current = rows();
        return current.isEmpty() ? defaultValue : current.get(current.size() - 1);
    }

    /** Deletes every object of the result; true if there was any. Needs a write transaction. */
    public boolean deleteAllFromRealm() {
        store.requireWrite();
        List<E> current = new ArrayList<>(rows());
        for (E object : current) {
            store.delete((RealmObject) object);
        }
        return !current.isEmpty();
    }

    /**
     * Called after each committed transaction that changed the result (objects added, removed,
     * moved, or changed). Dropped when the last Realm of the store is closed.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        store.watch(new ResultsWatcher(false, changes -> listener.onChange(this)));
    }

    /**
     * Emits this result with a null changeset on subscription, then with the changes after each
     * committed transaction that changed it. The subscription keeps the store open.
     */
    public Observable<CollectionChange<RealmResults<E>>> asChangesetObservable() {
        return Observable.create(emitter -> {
            emitter.onNext(new CollectionChange<>(this, null));
            ResultsWatcher watcher = new ResultsWatcher(true, changes -> emitter.onNext(new CollectionChange<>(this, changes)));
            store.watch(watcher);
            emitter.setCancellable(() -> store.unwatch(watcher));
        });
    }

    private final class ResultsWatcher extends RealmStore.Watcher {
        private final Consumer<OrderedCollectionChangeSet> sink;
        private List<E> before;
        private List<Object> printsBefore;

        ResultsWatcher(boolean rx, Consumer<OrderedCollectionChangeSet> sink) {
            super(rx);
            this.sink = sink;
            this.before = new ArrayList<>(refresh());
            this.printsBefore = prints(before);
            watchers.add(this);
        }

        @Override
        void check() {
            List<E> now = new ArrayList<>(refresh());
            List<Object> prints = prints(now);
            OrderedCollectionChangeSet changes = RealmStore.diff(before, printsBefore, now, prints);
            before = now;
            printsBefore = prints;
            if (changes != null) {
                sink.accept(changes);
            }
        }

        private List<Object> prints(List<E> objects) {
            return objects.stream().map(RealmStore::print).collect(Collectors.toList());
        }
    }
}
