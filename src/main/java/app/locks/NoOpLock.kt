package app.locks

/**
 * A [Lockable] implementation that is a no-operation for both [lock] and [unlock].
 */
public object NoOpLock : Lockable {
    /**
     * Both calls do nothing, so lock and unlock need no pairing.
     */
    public override fun lock() {}

    public override fun unlock() {}
}
