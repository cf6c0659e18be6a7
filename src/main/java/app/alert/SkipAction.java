/*
 * Does nothing: handle ignores both of its arguments and the value given to the base class, and
 * always returns ActionResult.SKIP.
 */
package app.alert;

import app.dialog.DialogBase;
import app.dialog.TabMenuRenderer;
import app.result.ActionResult;
import app.usecase.FinalizeDownloadingUseCase;

public final class SkipAction extends FinalizeDownloadingUseCase {
    public SkipAction(int i, Object value) {
        super(i, value);
    }

    @Override
    public final ActionResult handle(DialogBase commonViewDelegate, TabMenuRenderer interactor) {
        return ActionResult.SKIP;
    }
}
