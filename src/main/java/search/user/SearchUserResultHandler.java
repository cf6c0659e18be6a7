/*
 * A single function object whose behaviour is fixed by mode when it is constructed. In mode 0 it
 * takes a picked user, puts that user's id into a result Intent, sets the result and finishes
 * through its bound receiver. In every other mode it takes a Throwable, logs it, and switches its
 * bound presenter into a loading-error state.
 */
package search.user;

import android.content.Intent;

import com.vk.superapp.api.dto.user.WebUserShortInfo;

import app.primitives.UnitValue;

import captcha.SoundCaptchaPresenter;

import kotlin.jvm.functions.Function1;

import app.state3.RefreshState;
import app.state3.RefreshStateHolder;

import util.AppLogger;

import support.BoundFunction;
import kotlin.jvm.internal.Intrinsics;

public final class SearchUserResultHandler extends BoundFunction implements Function1 {
    public final int mode;

    /**
     * The first six arguments go to BoundFunction, which holds the receiver used below. The last
     * argument selects the branch in invoke.
     */
    public SearchUserResultHandler(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.mode = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument's type depends on mode, and a mismatch fails the cast.
        switch (this.mode) {
            case 0:
                WebUserShortInfo webUserShortInfo = (WebUserShortInfo) obj;
                Intrinsics.checkNotNullParameter(webUserShortInfo, "p0");
                androidx.fragment.app.c_2 fragment = (ConfigDataId) this.receiver;
                fragment.getClass();
                Intent intent = new Intent();
                // The selected user's id travels back under the "user_id" extra.
                intent.putExtra("user_id", webUserShortInfo.id);
                fragment.o0().setResult(-1, intent);
                fragment.o0().finish();
                return UnitValue.instance;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "p0");
                RefreshStateHolder presenter = (SoundCaptchaPresenter) this.receiver;
                presenter.getClass();
                AppLogger.instance.getClass();
                AppLogger.logThrowable(th);
                // The error state keeps the presenter's current refreshCountdown, so the countdown
                // carries over rather than restarting.
                presenter.setState(new RefreshState.LoadingError(presenter.refreshCountdown));
                return UnitValue.instance;
        }
    }
}
