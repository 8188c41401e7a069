// Stand-in for Realm (in-memory, for running on the JVM).
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * A query over the stored objects of one class. Fields are named as declared in the model class;
 * a dotted name follows linked objects. Conditions are joined by AND; or() starts a new
 * alternative of the innermost group, so AND binds tighter than OR.
 */
public class RealmQuery<E extends RealmModel> {
    private final RealmStore store;
    private final Class<E> clazz;
    /** Open groups, innermost first. A group is a list of alternatives, each a list of conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private final List<List<Predicate<Object>>> root;
    private String sortField;
    private Sort sortOrder;

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        this.root = newGroup();
        groups.push(root);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        List<List<Predicate<Object>>> group = groups.pop();
        alternative().add(object -> matches(group, object));
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return condition(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return condition(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required");
        }
        // Lower-cases with the full Unicode rules of Locale.ROOT, where Realm documents
        // Case.INSENSITIVE as working only for Latin-1 characters.
        String needle = casing == Case.INSENSITIVE ? value.toLowerCase(Locale.ROOT) : value;
        return condition(fieldName, v -> v != null
                && (casing == Case.INSENSITIVE ? v.toString().toLowerCase(Locale.ROOT) : v.toString()).contains(needle));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return condition(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return condition(fieldName, Objects::nonNull);
    }

    /** A string other than ""; a list with elements. A null string is not empty. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        boolean list = RealmList.class.isAssignableFrom(RealmStore.fieldType(clazz, fieldName));
        return condition(fieldName, v -> list ? v != null && !((List<?>) v).isEmpty() : !"".equals(v));
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return condition(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return condition(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return condition(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        RealmStore.fieldType(clazz, fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    /** A live result: it is evaluated again whenever the store has changed. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(store, this);
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The matching objects in stored order, or sorted (stably, nulls first when ascending). */
    List<E> evaluate() {
        List<E> rows = new ArrayList<>();
        for (RealmObject object : store.objects(clazz)) {
            if (matches(root, object)) {
                rows.add(clazz.cast(object));
            }
        }
        if (sortField != null) {
            Comparator<E> order = (a, b) -> compareNullsFirst(RealmStore.value(a, sortField), RealmStore.value(b, sortField));
            rows.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return rows;
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        // This only passes the field name to RealmStore.fieldType. The value's type is never
        // checked against the field's type here, while Realm rejects a condition whose value type
        // differs from the field type.
        RealmStore.fieldType(clazz, fieldName);
        alternative().add(object -> test.test(RealmStore.value(object, fieldName)));
        return this;
    }

    private List<Predicate<Object>> alternative() {
        List<List<Predicate<Object>>> group = groups.peek();
        return group.get(group.size() - 1);
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static boolean matches(List<List<Predicate<Object>>> group, Object object) {
        for (List<Predicate<Object>> alternative : group) {
            if (alternative.stream().allMatch(p -> p.test(object))) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(Object stored, Integer value) {
        return stored == null || value == null ? stored == value : compare(stored, value) == 0;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private static int compareNullsFirst(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return compare(a, b);
    }
}
