// Stand-in for the VK SDK's preference store that the mini app bridge keeps its data in (the maker's SDK,
// not to be had). The TV program runs no mini apps: nothing is stored, and a read finds nothing.
package prefs;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class StorageHelper {
    public static final Object scope = new Object();
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public enum ValueType { String }

    public static String read(String key) {
        return null;
    }
}
