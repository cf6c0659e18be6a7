/*
 * Passes a plain notice to an optional callback and reports whether one was present: invoke
 * returns true after calling onResult, and false when the callback is null.
 */
package app.dialog;

import app.notice.Notice;

import app.primitives.UnitValue;

public final class CallbackUtil implements TabMenuRenderer {
    public static boolean invoke(ResultCallback resultCallback, Notice.PlainNotice plainNotice) {
        UnitValue unitValue;
        if (resultCallback != null) {
            resultCallback.onResult(plainNotice);
            unitValue = UnitValue.instance;
        } else {
            unitValue = null;
        }
        return unitValue != null;
    }

    public interface ResultCallback {
        void onResult(Notice.PlainNotice plainNotice);
    }
}
