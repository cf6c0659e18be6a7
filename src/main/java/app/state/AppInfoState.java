package app.state;

/**
 * The mini app view's app-info update flags: whether the app info or its data failed to load, whether
 * they are loaded, and whether an update is running.
 */
public final class AppInfoState {
    public final boolean appInfoFailed;
    public final boolean dataFailed;
    public final boolean loaded;
    public final boolean updating;

    public AppInfoState(boolean appInfoFailed, boolean dataFailed, boolean loaded, boolean updating) {
        this.appInfoFailed = appInfoFailed;
        this.dataFailed = dataFailed;
        this.loaded = loaded;
        this.updating = updating;
    }

    /**
     * A copy with updating replaced; each set bit of mask keeps that flag of state (1 appInfoFailed,
     * 2 dataFailed, 4 loaded), a clear bit takes false, or loaded for bit 4.
     */
    public static AppInfoState copy(AppInfoState state, boolean loaded, boolean updating, int mask) {
        return new AppInfoState((mask & 1) != 0 && state.appInfoFailed, (mask & 2) != 0 && state.dataFailed,
                (mask & 4) != 0 ? state.loaded : loaded, updating);
    }
}
