package modules;

/**
 * The type every provider module of the app's components carries; it declares nothing.
 */
public interface ModuleMarker {
}
