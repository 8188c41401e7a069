// Stand-in for Realm (in-memory, for running on the JVM).
package io.realm;

/** Marker for classes that can be stored in a Realm. */
public interface RealmModel {
}
