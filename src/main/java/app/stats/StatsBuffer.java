package app.stats;

/**
 * The VK stat SDK's buffer of events waiting to be saved or sent; the SDK's initializer makes two and keeps
 * neither, so it holds nothing.
 */
public final class StatsBuffer {
}
