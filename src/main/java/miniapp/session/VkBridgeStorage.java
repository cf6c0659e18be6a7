package miniapp.session;

import app.install.data.m0_2;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import prefs.StorageHelper;

/**
 * Reads "vk_bridge" while holding the shared read lock. The finally releases the lock on every
 * exit, exceptions included.
 */
public final class VkBridgeStorage implements wu.a_2 {

    @Override
    public final Object a() {
        System.currentTimeMillis();
        m0_2 scope = StorageHelper.scope;
        StorageHelper.ValueType valueType = StorageHelper.ValueType.String;
        ReentrantReadWriteLock.ReadLock lock = StorageHelper.lock.readLock();
        lock.lock();
        try {
            StorageHelper.read("vk_bridge");
            throw null;
        } finally {
            lock.unlock();
        }
    }
}
