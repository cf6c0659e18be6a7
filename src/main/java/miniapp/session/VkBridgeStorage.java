/*
 * Producer that reads a stored string value from StorageHelper while holding its shared read lock;
 * MiniAppBaseSession hands an instance to SerializationUtils.createLazy.
 */
package miniapp.session;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import prefs.StorageHelper;

public final class VkBridgeStorage implements wu.Producer {

    @Override
    public final Object a() {
        System.currentTimeMillis();
        Object scope = StorageHelper.scope;
        StorageHelper.ValueType valueType = StorageHelper.ValueType.String;
        ReentrantReadWriteLock.ReadLock lock = StorageHelper.lock.readLock();
        lock.lock();
        try {
            StorageHelper.read("vk_bridge");
            throw null;
        } finally {
            // Releases the read lock on every exit path, including exceptions from read.
            lock.unlock();
        }
    }
}
