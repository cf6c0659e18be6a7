/*
 * Interface listing what an implementing host must supply: an Activity, a CompositeDisposable, a
 * handler function for ResultData, and a set of void operations; its two nested interfaces declare
 * nothing.
 */
package com.vk.superapp.base.js.bridge;

import android.app.Activity;

import app.factory.TaskProvider;

import app.primitives.UnitValue;

import java.util.List;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.results.ResultData;

public interface BridgeHost {

    void applyState(boolean isStarted, TaskProvider taskProvider);

    void dismiss();
    Activity getActivity();

    void clearCache();

    /**
     * Returns an RxJava CompositeDisposable, which disposes every Disposable added to it when it
     * is itself disposed.
     */
    CompositeDisposable getNavigator();

    void finish();

    void refresh();

    void  reset();

    void requestPermissions(List<String> permissions);

    void sendEvent(String type, String event, String serialized);

    void onAttach();

    void onDetach();

    Function1<ResultData, UnitValue>  getResultHandler();

    void show();

    void hide();

    void close();

    void notifyEvent(long id, String event, long value);

    interface HostCallback {
    }

    interface HostEventListener {
    }
}
