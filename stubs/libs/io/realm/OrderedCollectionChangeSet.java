// Stand-in for Realm (in-memory, for running on the JVM).
package io.realm;

/**
 * Changes of an ordered collection between two notifications: deletion ranges use the old
 * indices, insertion and change ranges the new ones.
 */
public interface OrderedCollectionChangeSet {
    Range[] getInsertionRanges();

    Range[] getDeletionRanges();

    Range[] getChangeRanges();

    class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }
}
