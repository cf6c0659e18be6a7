// Stand-in for the VK superapp SDK's mini app description (the maker's SDK, not to be had): the fields
// the browser, its session and its bridge read.
package com.vk.external.miniapp.net.app;

public final class WebApiApplication {
    public final long id;
    /** 1 fixes landscape, 0 follows the device, anything else (or null) is portrait. */
    public final Integer orientationMode;
    public final boolean isDisabled;
    public final String analyticsRef;
    /** Whether the app may use analytics (the bridge's access check); null when unknown. */
    public final Boolean W;
    private final boolean available;
    /** Whether the app is a test build (the session's isTestApp); false unless set. */
    public boolean isTest;
    /** The app's name (the session's title); null unless set. */
    public String title;

    public WebApiApplication(long id, Integer orientationMode, boolean isDisabled, String analyticsRef, Boolean W, boolean available) {
        this.id = id;
        this.orientationMode = orientationMode;
        this.isDisabled = isDisabled;
        this.analyticsRef = analyticsRef;
        this.W = W;
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
