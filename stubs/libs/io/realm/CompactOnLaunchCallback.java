// Stand-in for Realm (in-memory, for running on the JVM).
package io.realm;

public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
