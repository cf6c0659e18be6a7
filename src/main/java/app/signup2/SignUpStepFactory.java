/*
 * Builds a new SignUpStep on each execute call from the stored parent and session, passing the
 * same MiniAppSession as both the second and third arguments.
 */
package app.signup2;

import app.bridge.SignUpStep;

import miniapp.session.MiniAppSession;

import app.functional.Supplier;

public final class SignUpStepFactory implements Supplier {
    public final IconPathBuilderHelper parent;
    public final MiniAppSession repository;

    public SignUpStepFactory(IconPathBuilderHelper parent, MiniAppSession repository) {
        this.parent = parent;
        this.repository = repository;
    }

    @Override
    public final Object execute() {
        MiniAppSession repo = this.repository;
        return new SignUpStep(this.parent, repo, repo);
    }
}
