package app.dialog.action;

import app.dialog.DialogBase;
import app.dialog.TabMenuRenderer;
import app.result.ActionResult;

/**
 * What to do with a sign-in error (superE, an ErrorInfo); the int the subclasses pass is not kept.
 */
public abstract class ErrorAction {
    public final Object superE;

    public ErrorAction(int i, Object superE) {
        this.superE = superE;
    }

    public abstract ActionResult handle(DialogBase commonViewDelegate, TabMenuRenderer interactor);

    public final ActionResult perform(DialogBase commonViewDelegate, TabMenuRenderer interactor) {
        return handle(commonViewDelegate, interactor);
    }
}
