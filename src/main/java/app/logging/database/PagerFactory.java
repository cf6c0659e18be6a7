/*
 * Producer whose a() switches on kind. It builds a LogFileCleaner from UpdateArgs, or a
 * RuStoreVersionInfoRepository from UpdateDependencies, or an int computed from the source's own
 * getters and passed to its j(), or for any other kind passes the source's coroutine context to
 * t1_2.g.
 */
package app.logging.database;

import app.ui.slots.b2_2;
import app.ui.slots.z3_2;

import app.rustore.update.RuStoreVersionInfoRepository;
import app.rustore.update.RuStoreNewVersionApi;
import app.rustore.update.NetworkVersionInfoMapper;

import app.rustore.update2.UpdateDependencies;

import p0.a1_2;
import p0.d1_2;

import app.state6.ConcurrentStateMap;

import app.logging.files.LogFilesProvider;

import logging.impl.LogFileCleaner;

import app.files.FileProvider2;

import z.t1_2;

public final class PagerFactory implements wu.Producer {
    public final int kind;
    public final Object source;

    public PagerFactory(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                UpdateArgs updateArgs = (UpdateArgs) obj;
                return new LogFileCleaner(
                        (LogFilesProvider) updateArgs.logFilesProvider.getValue(),
                        (FileProvider2) updateArgs.fileProvider.getValue());
            case 1:
                UpdateDependencies updateDependencies = (UpdateDependencies) obj;
                // Three arguments are read through getValue() and cast. The info provider and api
                // come from module calls, and the remote config from a getter.
                return new RuStoreVersionInfoRepository(
                        (RuStoreNewVersionApi) updateDependencies.newVersionApi.getValue(),
                        updateDependencies.infoModule.infoProvider(), updateDependencies.apiModule.get(),
                        (NetworkVersionInfoMapper) updateDependencies.versionInfoMapper.getValue(),
                        updateDependencies.getRemoteConfig(),
                        (ConcurrentStateMap) updateDependencies.stateMap.getValue());
            case 2:
                a1_2 pagerState = (a1_2) obj;
                // When k.a() is false, the method skips every other check and uses k().
                boolean active = pagerState.k.a();
                b2_2 flingBehavior = pagerState.q;
                int k;
                if (!active) {
                    k = pagerState.k();
                } else {
                    z3_2 intState = (z3_2) flingBehavior;
                    // A value from the fling object's o() takes priority, unless o() returns -1.
                    if (intState.o() != -1) {
                        k = intState.o();
                    } else if (Math.abs(pagerState.l()) >= Math.abs(Math.min(
                            pagerState.n.W0(d1_2.a),
                            pagerState.p() / 2.0f) / pagerState.p())) {
                        // m() decides whether the result is e+1 or e.
                        k = pagerState.m() ? pagerState.e + 1 : pagerState.e;
                    } else {
                        k = pagerState.k();
                    }
                }
                return pagerState.j(k);
            default:
                return t1_2.g(((sx.f0_2) obj).getCoroutineContext());
        }
    }
}
