package app.ui2;

/**
 * An adapter that keeps a value in its holder; ImageCacheFactory kind 0 hands the value back
 * unchanged. The tree keeps none of its other code.
 */
public final class IdentityAdapter {
    public final Holder holder = new Holder();

    public static final class Holder {
        public Object value;
    }
}
