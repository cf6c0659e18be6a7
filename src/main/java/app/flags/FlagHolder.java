package app.flags;

/**
 * A switch that a supplier turns off.
 */
public final class FlagHolder {
    public boolean enabled;
}
