/*
 * Contract for filling in the App instance; BaseComponent implements it.
 */
package app.di3;

import ru.vk.store.tv.app.presentation.App;

public interface AppConfigurer {
    void configure(App target);
}
