package app.core2;

/**
 * Хранит экземпляр {@link HashingException}, если он есть, и объект блокировки.
 */
public final class SingletonHolder {
    /**
     * volatile makes a write from one thread visible to later reads in other threads.
     */
    public static volatile HashingException instance;
    public static final Object LOCK = new Object();
}
