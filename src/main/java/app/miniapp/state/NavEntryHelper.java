package app.miniapp.state;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import app.drawing.DrawContexts;

public final class NavEntryHelper {
    public static void resetAndSeek(DrawContext entry, long size) {
        // The canvas is restored first, then the size read before drawing is set back.
        DrawContexts.restore(entry, size);
    }
}
