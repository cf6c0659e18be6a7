/*
 * Bundles a mini-app holder, a mini-app session and the app host given at construction with a new
 * RequestQueue made for each instance. All four references are final, so only the started flag can
 * change afterwards.
 */
package app.core;

import app.host.AppHost;
import app.images.ImageSize;
import app.webbridge2.MiniAppHolder;
import lists.RequestQueue;
import miniapp.session.MiniAppBaseSession;

import java.util.concurrent.TimeUnit;

public final class MediaLoader {
    public final RequestQueue requestQueue;
    static {
        TimeUnit.SECONDS.toMillis(10L);
    }
    public MediaLoader(MiniAppHolder miniAppHolder, MiniAppBaseSession miniAppBaseSession, AppHost appHost) {
        this.repository = miniAppHolder;
        this.loader = miniAppBaseSession;
        this.imageCache = appHost;
        this.requestQueue = new RequestQueue();
        ImageSize imageSize = ImageSize.IMAGE_LARGE;
    }

    public final MiniAppHolder repository;
    public final MiniAppBaseSession loader;
    public final AppHost imageCache;
    /**
     * Starts false, and nothing in this class assigns it.
     */
    public boolean started;

}
