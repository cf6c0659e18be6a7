package app.tv.menu;

import app.graphics.PathBuilder;

public final class VectorKt {
    /**
     * Returns a new builder whose path starts at (x, y).
     */
    public static PathBuilder vectorOf(float x, float y) {
        PathBuilder vector = new PathBuilder();
        vector.moveTo(x, y);
        return vector;
    }
}
