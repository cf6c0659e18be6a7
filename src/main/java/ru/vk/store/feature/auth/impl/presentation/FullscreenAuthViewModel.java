/*
 * Drives the full-screen sign-in screen. The constructor reports FullscreenAuthEvents.OPENED to
 * analytics and sets up authState from p0_2.b(null). It then hands this view model to two tasks,
 * LoadAuthStateTask and ObserveAuthTask, through h_2.s, so they can reach the injected navigator,
 * interactor and repository.
 */
package ru.vk.store.feature.auth.impl.presentation;

import analytics.AnalyticsSender;

import authapi.AuthInteractor;
import authapi.AuthNavigator;

import authimpl.AuthInteractorImpl;
import authimpl.AuthNavigatorImpl;

import authpresentation.FullscreenAuthEvents;
import authpresentation.LoadAuthStateTask;
import authpresentation.ObserveAuthTask;

import b.h_2;

import qt.t1_2;

import t5.p0_2;

import viewmodel.BaseViewModel;

import y.f_2;

public final class FullscreenAuthViewModel extends BaseViewModel {
    public final AuthNavigator authNavigator;
    public final t1_2 authState;
    public final AuthInteractor authInteractor;

    public final f_2 authRepository;

    public FullscreenAuthViewModel(f_2 authRepository, AuthNavigatorImpl authNavigator, AuthInteractorImpl authInteractor, AnalyticsSender analyticsSender) {
        this.authRepository = authRepository;
        this.authNavigator = authNavigator;
        this.authInteractor = authInteractor;
        // authState is assigned before the tasks are created, so it is already set on the instance
        // they receive.
        this.authState = p0_2.b(null);
        analyticsSender.send(FullscreenAuthEvents.OPENED);
        h_2.s(gv.a_2.l(this), null, 0, new LoadAuthStateTask(this, null), 3);
        h_2.s(gv.a_2.l(this), null, 0, new ObserveAuthTask(this, null), 3);
    }
}
