package common;

/**
 * Builds or hands out one instance on each get(); the app's providers (feature configs, data stores)
 * implement it.
 */
public interface InstanceProvider {
    Object get();
}
