package app.miniapp.state;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import app.drawing.CanvasDrawing;

public final class NavEntryHelper {
    public static void resetAndSeek(DrawContext entry, long size) {
        // The canvas is restored first, then the size read before drawing is set back.
        entry.getCanvas().restore();
        CanvasDrawing.setSize(entry, size);
    }
}
