package app.di3;

/**
 * Joins zs.c_2.b_2 and dt.a_2. MainRouteProvider extends it.
 */
public abstract class BaseProvider implements zs.c_2.b_2, dt.a_2 {
}
