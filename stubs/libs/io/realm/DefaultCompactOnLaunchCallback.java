// Stand-in for Realm (in-memory, for running on the JVM).
package io.realm;

/** Compacts a file larger than 50 MB that is less than half used. */
public class DefaultCompactOnLaunchCallback implements CompactOnLaunchCallback {
    @Override
    public boolean shouldCompact(long totalBytes, long usedBytes) {
        return totalBytes > 50L * 1024 * 1024 && (double) usedBytes / totalBytes < 0.5;
    }
}
