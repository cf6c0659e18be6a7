/*
 * Pairs a fullscreen error view with the titled alert whose title and message it shows once
 * attached.
 */
package app.error.fullscreen;

import app.notice.Notice;

public final class ErrorBinding {

    public final FullscreenErrorView view;
    public final Notice.TitledAlert state;

    public ErrorBinding(FullscreenErrorView view, Notice.TitledAlert state) {
        this.view = view;
        this.state = state;
    }
}
