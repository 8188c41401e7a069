// Stand-in for Realm (in-memory, for running on the JVM).
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

/**
 * The objects of one configuration name, shared by all its Realm instances in this process.
 * Stored objects are the managed model instances themselves, kept per class in insertion order.
 * A model's stored fields are its instance fields that are not static, transient or @Ignore.
 * Unmanaged objects that a write transaction links into managed ones (by a setter or by adding
 * to a RealmList) are copied in, by primary key, when the transaction next queries or commits.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /** Held for the whole of a write transaction. */
    final ReentrantLock writeLock = new ReentrantLock();
    final RealmSchema schema = new RealmSchema();
    /** Bumped on every write, so live results know to evaluate again. */
    volatile long version;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final List<Watcher> watchers = new CopyOnWriteArrayList<>();
    private int openCount;

    private RealmStore() {
    }

    static synchronized RealmStore open(RealmConfiguration configuration) {
        return STORES.computeIfAbsent(configuration.getName(), name -> new RealmStore()).retain();
    }

    synchronized RealmStore retain() {
        openCount++;
        return this;
    }

    /** When the last instance closes, plain change listeners are dropped (Rx subscriptions keep the store open). */
    synchronized void release() {
        if (--openCount == 0) {
            for (Watcher watcher : watchers) {
                if (!watcher.rx) {
                    unwatch(watcher);
                }
            }
        }
    }

    void watch(Watcher watcher) {
        if (watcher.rx) {
            retain();
        }
        watchers.add(watcher);
    }

    void unwatch(Watcher watcher) {
        if (watchers.remove(watcher)) {
            watcher.active = false;
            if (watcher.rx) {
                release();
            }
        }
    }

    void requireWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /**
     * Runs a write transaction, then calls the watchers. A block that throws is not rolled back:
     * what it wrote stays. An async block called inside a running transaction joins it.
     */
    void transaction(Realm realm, Realm.Transaction block, boolean async) {
        if (writeLock.isHeldByCurrentThread()) {
            if (!async) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            block.execute(realm);
            return;
        }
        writeLock.lock();
        try {
            version++;
            try {
                block.execute(realm);
                adopt();
            } catch (RuntimeException e) {
                if (async) {
                    throw new RealmException("Async transaction failed", e);
                }
                throw e;
            } finally {
                version++;
            }
        } finally {
            writeLock.unlock();
        }
        for (Watcher watcher : watchers) {
            if (watcher.active) {
                // Listeners run on the looper thread that registered them, as with Realm; a commit
                // on another thread reaches them through that looper.
                if (watcher.looper != null && watcher.looper != android.os.Looper.myLooper()) {
                    new android.os.Handler(watcher.looper).post(() -> {
                        if (watcher.active) {
                            watcher.check();
                        }
                    });
                } else {
                    watcher.check();
                }
            }
        }
    }

    /** The stored objects of a class, in insertion order. */
    synchronized List<RealmObject> objects(Class<?> clazz) {
        if (writeLock.isHeldByCurrentThread()) {
            adopt();
        }
        return new ArrayList<>(table(clazz));
    }

    /**
     * Copies an unmanaged object graph in and returns the managed object. An object whose primary
     * key value is stored already is overwritten if update is set, else the copy fails. Plain
     * fields are written before links, as a failure part way leaves the objects written so far.
     */
    @SuppressWarnings("unchecked")
    synchronized RealmObject copyIn(RealmObject source, boolean update, Map<RealmObject, RealmObject> done) {
        if (source.store == this) {
            if (source.invalid) {
                throw new IllegalArgumentException("Deleted objects cannot be copied into Realm.");
            }
            return source;
        }
        RealmObject target = done.get(source);
        if (target != null) {
            return target;
        }
        Class<?> clazz = source.getClass();
        Field key = primaryKey(clazz);
        if (key != null) {
            Object id = get(key, source);
            for (RealmObject stored : table(clazz)) {
                if (Objects.equals(get(key, stored), id)) {
                    target = stored;
                }
            }
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + id + " ('" + clazz.getSimpleName() + "')");
            }
        }
        boolean created = target == null;
        if (created) {
            target = newInstance(clazz);
        }
        done.put(source, target);
        for (Field field : fields(clazz)) {
            if (!isLink(field)) {
                set(field, target, plain(get(field, source)));
            }
        }
        if (created) {
            target.store = this;
            table(clazz).add(target);
        }
        version++;
        for (Field field : fields(clazz)) {
            Object value = get(field, source);
            if (RealmList.class.isAssignableFrom(field.getType())) {
                List<Object> items = new ArrayList<>();
                if (value != null) {
                    for (Object item : (RealmList<?>) value) {
                        items.add(item instanceof RealmObject ? copyIn((RealmObject) item, update, done) : plain(item));
                    }
                }
                Object current = get(field, target);
                RealmList<Object> list = current != null ? (RealmList<Object>) current : new RealmList<>();
                list.clear();
                list.addAll(items);
                list.owner = target;
                set(field, target, list);
            } else if (isLink(field)) {
                set(field, target, value == null ? null : copyIn((RealmObject) value, update, done));
            }
        }
        return target;
    }

    synchronized RealmObject create(Class<?> clazz) {
        requireWrite();
        if (primaryKey(clazz) != null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        RealmObject object = newInstance(clazz);
        object.store = this;
        table(clazz).add(object);
        version++;
        return object;
    }

    synchronized void delete(RealmObject object) {
        requireWrite();
        if (object.invalid) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        table(object.getClass()).removeIf(stored -> stored == object);
        object.invalid = true;
        version++;
    }

    synchronized void deleteAll() {
        requireWrite();
        for (List<RealmObject> table : tables.values()) {
            table.forEach(object -> object.invalid = true);
            table.clear();
        }
        version++;
    }

    private List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    /**
     * Brings the links of managed objects in line: unmanaged objects are copied in (updating by
     * primary key), deleted ones are unlinked, and each list learns its owner.
     */
    @SuppressWarnings("unchecked")
    private synchronized void adopt() {
        Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
        for (List<RealmObject> table : new ArrayList<>(tables.values())) {
            for (RealmObject object : new ArrayList<>(table)) {
                for (Field field : fields(object.getClass())) {
                    Object value = get(field, object);
                    if (value instanceof RealmObject) {
                        set(field, object, adopted((RealmObject) value, done));
                    } else if (value instanceof RealmList) {
                        RealmList<Object> list = (RealmList<Object>) value;
                        list.owner = object;
                        for (int i = list.size() - 1; i >= 0; i--) {
                            if (list.get(i) instanceof RealmObject) {
                                RealmObject item = adopted((RealmObject) list.get(i), done);
                                if (item == null) {
                                    list.remove(i);
                                } else if (item != list.get(i)) {
                                    list.set(i, item);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private RealmObject adopted(RealmObject object, Map<RealmObject, RealmObject> done) {
        if (object.invalid) {
            return null;
        }
        return object.store == this ? object : copyIn(object, true, done);
    }

    /** Watches the store; check() runs after each commit. */
    abstract static class Watcher {
        /** An Rx subscription keeps the store open; a plain listener lasts while instances are open. */
        final boolean rx;
        volatile boolean active = true;
        /** The looper of the registering thread (null on a thread without one). */
        final android.os.Looper looper = android.os.Looper.myLooper();

        Watcher(boolean rx) {
            this.rx = rx;
        }

        abstract void check();
    }

    // Reflection over model classes

    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                            && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The declared type at the end of a (possibly dotted) field name; unknown names throw. */
    static Class<?> fieldType(Class<?> clazz, String path) {
        Class<?> type = clazz;
        for (String name : path.split("\\.")) {
            type = field(type, name).getType();
        }
        return type;
    }

    /** The value at a (possibly dotted) field name, null when a link on the way is null. */
    static Object value(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            value = get(field(value.getClass(), name), value);
        }
        return value;
    }

    /** An unmanaged deep copy of a value: objects and lists are copied, dates too. */
    static Object detach(Object value, Map<Object, Object> done) {
        if (value instanceof RealmObject) {
            Object copy = done.get(value);
            if (copy == null) {
                RealmObject object = newInstance(value.getClass());
                done.put(value, object);
                for (Field field : fields(value.getClass())) {
                    set(field, object, detach(get(field, value), done));
                }
                copy = object;
            }
            return copy;
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(detach(item, done));
            }
            return list;
        }
        return plain(value);
    }

    /**
     * A value-comparable image of an object's stored state, following its links and lists. Each
     * object in it stands also by its identity, so a link or list that now points at other objects
     * changes the image even when their contents are equal, as Realm reports such an object changed.
     */
    static Object print(Object value) {
        return print(value, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    private static Object print(Object value, Set<Object> path) {
        if (value instanceof RealmObject || value instanceof RealmList) {
            if (!path.add(value)) {
                return "cycle";
            }
            List<Object> image = new ArrayList<>();
            if (value instanceof RealmList) {
                for (Object item : (RealmList<?>) value) {
                    image.add(print(item, path));
                }
            } else {
                image.add(new Identity(value));
                for (Field field : fields(value.getClass())) {
                    image.add(print(get(field, value), path));
                }
            }
            path.remove(value);
            return image;
        }
        return value instanceof Date ? (Object) ((Date) value).getTime() : value;
    }

    /** Equal only to the identity of the same object. */
    private static final class Identity {
        private final Object object;

        Identity(Object object) {
            this.object = object;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Identity && ((Identity) other).object == object;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(object);
        }
    }

    /**
     * The changes from one list of objects to the next. Objects are matched by identity; the
     * longest run kept in the same order stays, the rest count as deleted (old index) and
     * inserted (new index); kept objects whose state changed count as changed. Null if nothing
     * changed.
     */
    static OrderedCollectionChangeSet diff(List<?> before, List<Object> printsBefore, List<?> after, List<Object> printsAfter) {
        Map<Object, Integer> position = new IdentityHashMap<>();
        for (int j = 0; j < after.size(); j++) {
            position.put(after.get(j), j);
        }
        int n = before.size();
        int[] target = new int[n];
        int[] tails = new int[n];
        int[] previous = new int[n];
        int length = 0;
        for (int i = 0; i < n; i++) {
            Integer j = position.get(before.get(i));
            target[i] = j == null ? -1 : j;
            if (j == null) {
                continue;
            }
            int low = 0;
            int high = length;
            while (low < high) {
                int middle = (low + high) >>> 1;
                if (target[tails[middle]] < j) {
                    low = middle + 1;
                } else {
                    high = middle;
                }
            }
            previous[i] = low > 0 ? tails[low - 1] : -1;
            tails[low] = i;
            if (low == length) {
                length++;
            }
        }
        boolean[] keptBefore = new boolean[n];
        boolean[] keptAfter = new boolean[after.size()];
        for (int i = length > 0 ? tails[length - 1] : -1; i >= 0; i = previous[i]) {
            keptBefore[i] = true;
            keptAfter[target[i]] = true;
        }
        List<Integer> deletions = new ArrayList<>();
        List<Integer> insertions = new ArrayList<>();
        List<Integer> changes = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            if (!keptBefore[i]) {
                deletions.add(i);
            } else if (!Objects.equals(printsBefore.get(i), printsAfter.get(target[i]))) {
                changes.add(target[i]);
            }
        }
        for (int j = 0; j < keptAfter.length; j++) {
            if (!keptAfter[j]) {
                insertions.add(j);
            }
        }
        if (deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty()) {
            return null;
        }
        OrderedCollectionChangeSet.Range[] inserted = ranges(insertions);
        OrderedCollectionChangeSet.Range[] deleted = ranges(deletions);
        OrderedCollectionChangeSet.Range[] changed = ranges(changes);
        return new OrderedCollectionChangeSet() {
            @Override
            public Range[] getInsertionRanges() {
                return inserted;
            }

            @Override
            public Range[] getDeletionRanges() {
                return deleted;
            }

            @Override
            public Range[] getChangeRanges() {
                return changed;
            }
        };
    }

    private static OrderedCollectionChangeSet.Range[] ranges(List<Integer> indices) {
        List<OrderedCollectionChangeSet.Range> ranges = new ArrayList<>();
        for (int k = 0; k < indices.size(); ) {
            int start = indices.get(k);
            int end = k;
            while (end + 1 < indices.size() && indices.get(end + 1) == indices.get(end) + 1) {
                end++;
            }
            ranges.add(new OrderedCollectionChangeSet.Range(start, end - k + 1));
            k = end + 1;
        }
        return ranges.toArray(new OrderedCollectionChangeSet.Range[0]);
    }

    private static boolean isLink(Field field) {
        return RealmObject.class.isAssignableFrom(field.getType()) || RealmList.class.isAssignableFrom(field.getType());
    }

    private static Object plain(Object value) {
        return value instanceof Date ? new Date(((Date) value).getTime()) : value;
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not read " + field, e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not write " + field, e);
        }
    }

    private static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' is not a stored field of " + clazz.getSimpleName());
    }
}
