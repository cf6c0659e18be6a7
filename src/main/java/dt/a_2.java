package dt;

/**
 * A component built by the app's wiring, as Hilt's EntryPoints knows it (GeneratedComponent).
 */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
