package app.di3;

/**
 * Joins zs.c_2.ViewModelFactoriesComponent and GeneratedComponent. MainRouteProvider extends it.
 */
public abstract class BaseProvider implements zs.c_2.ViewModelFactoriesComponent, dagger.hilt.internal.GeneratedComponent {
}
