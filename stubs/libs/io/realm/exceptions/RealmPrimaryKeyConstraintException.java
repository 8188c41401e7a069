// Stand-in for Realm (in-memory, for running on the JVM).
package io.realm.exceptions;

/** Thrown when an object is inserted with a primary key value that is already stored. */
public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
