/*
 * Supplies one of four values lazily, chosen by the kind passed at construction, with source
 * holding the input for that kind: a remote config provider, a consent step result, a HostHolder,
 * or the path of an "omicron" file.
 */
package app.auth.factories;

import app.auth.consent.ConsentFlags;
import app.bridge.HostHolder;
import config.remote2.RemoteConfigProviderImpl;
import app.config5.AppContextHolder;
import app.config5.Omicron;
import app.signup2.Analytics;
import kotlin.jvm.functions.Function0;

import java.io.File;

public final class LazyProvider implements Function0 {
    public final int kind;
    public final Object source;

    public LazyProvider(int i, Object source) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RemoteConfigHolder holder = (RemoteConfigHolder)this.source;
                return new RemoteConfigProviderImpl(holder.repository);
            case 1:
                ((com.vk.auth.ui.consent.a_2)this.source).q0();
                if (!ConsentFlags.instance.check()) {
                    ConsentFlags.instance.check();
                }
                // Whatever the consent checks return, this branch always yields Boolean.FALSE.
                return Boolean.FALSE;
            case 2:
                Analytics analytics = (Analytics)this.source;
                return new HostHolder(analytics);

            default:
                Omicron client = (Omicron)this.source;

                AppContextHolder contextHolder = client.client;
                // getClass() throws NullPointerException here when client.client is null, before
                // the context is read.
                contextHolder.getClass();
                // Constructing a File only builds the path; nothing is created on disk.
                return new File(contextHolder.context.getFilesDir(), "omicron");
        }
    }
}
