// Stand-in for the VK superapp SDK's mini app view contract (the maker's SDK, not to be had): what the
// bridge that connects a session to its host supplies.
package miniapp.view;

import android.app.Activity;
import android.os.Bundle;

import app.primitives.UnitValue;
import app.results.ResultData;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface MiniAppView {
    void showLoader();

    void hideLoader();

    void showProgress();

    void hideProgress();

    void showError();

    void requestPermissions(List<String> permissions);

    Activity getActivity();

    void applyState(boolean enabled, wu.Producer callback);

    void sendEvent(String event, String data, String requestId);

    void dismiss();

    void clearCache();

    void onPause();

    void onResume();

    void reset();

    void onAttach();

    void trackEvent(long id, String payload, long timestamp);

    CompositeDisposable getNavigator();

    Function1<ResultData, UnitValue> getResultHandler();

    void onSaveInstanceState(Bundle outState);
}
