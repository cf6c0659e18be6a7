/*
 * Declares a contract that extends IconKind and exposes a BottomSheetController through getSource.
 */
package app.contracts

import app.reflect.BottomSheetController
import icons.IconKind

public interface RandomBridge : IconKind {
    public fun getSource(): BottomSheetController
}
