// Stand-in for Realm (in-memory, for running on the JVM).
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
