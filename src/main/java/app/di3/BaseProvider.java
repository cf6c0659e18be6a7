package app.di3;

/**
 * Joins zs.c_2.b_2 and GeneratedComponent. MainRouteProvider extends it.
 */
public abstract class BaseProvider implements zs.c_2.b_2, dagger.hilt.internal.GeneratedComponent {
}
