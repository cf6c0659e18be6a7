/*
 * Contract for filling in a MainActivity; AppRouteProvider implements it.
 */
package app.di3;

import ru.vk.store.tv.app.presentation.MainActivity;

public interface ActivityConfigurer {
    void configure(MainActivity target);
}
