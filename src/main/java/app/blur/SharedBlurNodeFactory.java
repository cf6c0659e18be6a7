/*
 * Creates a new RenderNode named SharedBlurLayer on every call; nothing is cached.
 */
package app.blur;

import android.graphics.RenderNode;

public final class SharedBlurNodeFactory {
    public static RenderNode create() {
        return new RenderNode("SharedBlurLayer");
    }
}
