package initial;

/** The configuration a start begins with; ConfigSupplier kind 0 builds a new one. It holds nothing yet. */
public final class InitialConfig {
}
