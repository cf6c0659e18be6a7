/*
 * Builds one object when a is called, chosen by the kind given at construction and made from the
 * paired source. Kind 0 wraps a full-screen error dialog for a PasswordCheckViewModel's fragment
 * in a ProtoAuthBuilder. Kind 1 makes a ChunkStoreImpl over a log database, and kind 2 makes a
 * PatchWorkRepository from update dependencies. Any other kind returns the HttpClientFactory held
 * by a NetworkModule.
 */
package app.auth4;

import app.rustore.update.PatchInfoMapper;
import app.rustore.update.PatchingErrorWorkData;

import app.rustore.update2.UpdateDependencies;

import app.dialog.EmptyDismissListener;
import app.dialog.FullscreenErrorDialog;

import db.logs.ChunkStoreImpl;

import proto.ProtoAuthBuilder;

import ru.vk.store.feature.rustore.update.impl.data.PatchWorkRepository;

import ru.vk.store.lib.logging.impl.data.LogDatabase_Impl;

import vk.network.HttpClientFactory;
import vk.network.NetworkModule;

public final class ServiceFactory implements wu.Producer {

    public final int kind;
    public final Object source;

    public ServiceFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                {
                    androidx.fragment.app.c_2 fragment =
                            (BasePasswordCheckFragment) ((PasswordCheckViewModel) source).viewModel;
                    FullscreenErrorDialog dialog =
                            new FullscreenErrorDialog(fragment.q0(), new EmptyDismissListener());
                    return new ProtoAuthBuilder(dialog);
                }
            case 1:
                {
                    LogDatabase_Impl logDatabase = (LogDatabase_Impl) source;
                    return new ChunkStoreImpl(logDatabase);
                }
            case 2:
                {
                    UpdateDependencies proto = (UpdateDependencies) source;
                    return new PatchWorkRepository(proto.workManager,
                            (PatchInfoMapper) proto.patchInfoMapperLazy.getValue(), (PatchingErrorWorkData) proto.patchingErrorMapperLazy.getValue());
                }
            default:
                // This branch returns the value held in defaultLazy rather than building a new
                // factory.
                return (HttpClientFactory) ((NetworkModule) source).defaultLazy.getValue();
        }
    }
}
