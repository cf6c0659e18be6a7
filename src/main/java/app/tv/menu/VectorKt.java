/*
 * Creates a PathBuilder whose path starts with a move to (x, y).
 */
package app.tv.menu;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorKt {
    public static PathBuilder vectorOf(float x, float y) {
        PathBuilder vector = new PathBuilder();
        vector.moveTo(x, y);
        return vector;
    }
}
