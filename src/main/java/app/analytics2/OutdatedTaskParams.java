/*
 * Serves as one of two one-argument callbacks, chosen by kind. The meaning of owner and extra
 * changes with kind, so constructor arguments must be paired with the right kind. The event branch
 * always reports a terminated download step with the fixed code DOWNLOAD_OUTDATED.
 */
package app.analytics2;

import app.functions.BiCallback;
import app.list.IndexedItem;
import kotlin.Pair;
import app.primitives.UnitValue;
import app.tasks.DownloadTask;

import java.util.Map;

import kotlin.jvm.functions.Function1;

// Serves two lambdas: kind 0 fills the outdated-download event params, any other kind forwards an item index.
public final class OutdatedTaskParams implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public OutdatedTaskParams(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // For kind 0, extra holds an optional pair and owner is not read. For other kinds,
                // owner must be a BiCallback, extra a DownloadTask and the argument an
                // IndexedItem.Item, or the casts throw ClassCastException.
                Pair pair = (Pair) extra;
                Map map = (Map) obj;
                map.put("flow_step", "download");
                // The message is a constant but still passes through the same truncation as
                // dynamic messages.
                map.put("error_message", InstallingAnalyticsEventsSender.truncateErrorMessage("Download interrupted task outdated"));
                map.put("error_code", "DOWNLOAD_OUTDATED");
                map.put("flowTerminated", "true");
                if (pair != null) {
                    map.put(pair.getFirst(), pair.getSecond());
                }
                return UnitValue.instance;
            }
            default: {
                ((BiCallback) owner).invoke(((IndexedItem.Item) obj).getIndex(), ((DownloadTask) extra).getState().value);
                return UnitValue.instance;
            }
        }
    }
}
