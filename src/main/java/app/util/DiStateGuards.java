package app.util;

/**
 * Ends the branches of the generated providers that have no binding: the object handed in holds no
 * injection state for that kind, so each guard throws and never returns.
 */
public final class DiStateGuards {

    private DiStateGuards() {
    }

    public static void requireActivityDiState(Object activity) {
        throw new IllegalStateException("No injection state for activity " + activity);
    }

    public static void requireFragmentDiState(Object fragment) {
        throw new IllegalStateException("No injection state for fragment " + fragment);
    }

    public static void requireComponentDiState(Object component) {
        throw new IllegalStateException("No injection state for component " + component);
    }
}
