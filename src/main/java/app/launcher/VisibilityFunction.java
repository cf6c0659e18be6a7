/*
 * Applies the enabled flag to an IdentityAdapter when invoked. It sets the flag on both the
 * session and the indicator, then returns a holder that ties the adapter to the given effect
 * owner.
 */
package app.launcher;

import effects.EffectOwner;

import kotlin.jvm.functions.Function1;

public final class VisibilityFunction implements Function1 {
    public final IdentityAdapter state;
    public final boolean enabled;

    public VisibilityFunction(IdentityAdapter identityAdapter, boolean z) {
        this.state = identityAdapter;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        EffectOwner effectOwner = (EffectOwner) obj;
        IdentityAdapter identityAdapter = this.state;
        boolean z = this.enabled;
        // The session and the indicator always receive the same value, so they stay in step.
        identityAdapter.session.setEnabled(z);
        identityAdapter.indicator.setEnabled(z);
        return new ComposeBlock.RendererHolder(effectOwner, identityAdapter);
    }
}
