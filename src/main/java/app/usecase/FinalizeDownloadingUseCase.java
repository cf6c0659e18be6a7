package app.usecase;

import app.dialog.DialogBase;
import app.dialog.TabMenuRenderer;
import app.result.ActionResult;

/**
 * An action taken on a sign-in error (superE) through the error dialog; kind tells the subclasses' variants apart.
 */
public abstract class FinalizeDownloadingUseCase {
    public final int kind;
    public final Object superE;

    public FinalizeDownloadingUseCase(int kind, Object superE) {
        this.kind = kind;
        this.superE = superE;
    }

    public abstract ActionResult handle(DialogBase commonViewDelegate, TabMenuRenderer interactor);
}
