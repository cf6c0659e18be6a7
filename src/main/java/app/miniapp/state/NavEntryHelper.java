package app.miniapp.state;

import app.drawing.CanvasDrawing;

public final class NavEntryHelper {
    public static void resetAndSeek(CanvasDrawing.Params entry, long timeMillis) {
        // Reset comes before seek so the seek to timeMillis acts on a cleared target.
        entry.target().reset();
        entry.seek(timeMillis);
    }
}
