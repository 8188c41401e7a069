// Stand-in for Realm (in-memory, for running on the JVM).
package io.realm.internal;

import io.realm.RealmModel;

/** Implemented by generated proxy classes; this in-memory store keeps plain model instances instead. */
public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
