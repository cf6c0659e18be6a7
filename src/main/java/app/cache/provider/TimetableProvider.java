package app.cache.provider;

import app.timetable.TimetableStore;

/** When the config of an id was last updated: the shared store, or one account's. */
public interface TimetableProvider {
    TimetableStore getStore();

    TimetableStore getStore(String userId);
}
