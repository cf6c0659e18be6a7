/*
 * Presents a modal QR-code sign-in sheet. The constructor keeps the indexed codes and registers
 * four lazy values, whose initializers get either this presenter and a number or just a number;
 * none is built until it is first read. onHostReady then keeps the host activity, inflates the
 * sheet layout in the bottom-sheet theme, checks that each state view exists and wires the account
 * row before ending in UnimplementedStub.fail.
 */
package auth.qr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import actions.ClickActions;

import com.vk.api.generated.auth.dto.AuthIndexedCodeDto;
import com.vk.auth.modal.base.ModalAuthHostActivity;
import com.vk.auth.modal.base.ModalAuthInfo;
import com.vk.dto.common.id.UserId;
import com.vk.stat.sak.scheme.SchemeStatSak;

import app.ui.helpers.ViewClickUtils;

import initializers.DeviceInfoInitializer;
import initializers.ErrorInitializer;
import initializers.QrCodeInitializer;

import app.install.data.PreApproveProvider;

import java.util.List;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.auth.qr.ModalAuthListener;

import presenter.ModalAuthPresenter;

import ru.vk.store.tv.R;

import stubs.UnimplementedStub;

import theme.ThemedContext;

public final class QrCodeAuthPresenter implements ModalAuthPresenter, ModalAuthListener {
    public final List<AuthIndexedCodeDto> codes;

    public final Object deviceInfoLazy;

    public final Object errorLazy;

    public final Object qrCodeLazy;
    public final Object timerLazy;

    /**
     * This field is final and fixed to the Loading singleton, so getEventScreen always answers
     * QR_CODE_DISPLAY_CODE for this presenter.
     */
    public final AuthState state = AuthState.Loading.INSTANCE;

    /**
     * Stays null until onHostReady stores the activity.
     */
    public ModalAuthHostActivity host;

    public QrCodeAuthPresenter(ModalAuthInfo modalAuthInfo, List<AuthIndexedCodeDto> codes) {
        this.codes = codes;
        // NONE mode skips synchronization, so each lazy must be first read on a single thread; two
        // racing first reads could both run the initializer.
        this.qrCodeLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new QrCodeInitializer(3, this));
        this.deviceInfoLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DeviceInfoInitializer(3, this));
        this.errorLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ErrorInitializer(6, this));
        this.timerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PreApproveProvider(2));
        // The companion value is read but not used.
        UserId.Companion companion = UserId.Companion;
    }

    @Override
    public final SchemeStatSak.EventScreen getEventScreen() {
        return this.state instanceof AuthState.DeviceInfo ? SchemeStatSak.EventScreen.QR_CODE_DEVICE_INFO : SchemeStatSak.EventScreen.QR_CODE_DISPLAY_CODE;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onHostReady(final ModalAuthHostActivity hostActivity) {
        this.host = hostActivity;
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(new ThemedContext(R.style.VkIdBModalBottomSheetTheme, hostActivity));
        // With a null parent and attachToRoot false, the root is returned detached, and its own
        // layout attributes are not resolved against any parent.
        View viewInflate = layoutInflaterFrom.inflate(R.layout.vk_fragment_qr_code_auth, (ViewGroup) null, false);
        Intrinsics.checkNotNull(viewInflate);
        View stateContainer = viewInflate.findViewById(R.id.qr_code_auth_state_container);
        Intrinsics.checkNotNullExpressionValue(stateContainer, "findViewById(...)");
        ViewGroup viewGroup = (ViewGroup) stateContainer;
        // These four state views are looked up only to check that they exist; a missing id makes
        // checkNotNullExpressionValue throw NullPointerException.
        Intrinsics.checkNotNullExpressionValue(viewInflate.findViewById(R.id.qr_code_auth_loading_state), "findViewById(...)");
        Intrinsics.checkNotNullExpressionValue(viewInflate.findViewById(R.id.qr_code_auth_code_state), "findViewById(...)");
        Intrinsics.checkNotNullExpressionValue(viewInflate.findViewById(R.id.qr_code_auth_error_state), "findViewById(...)");
        Intrinsics.checkNotNullExpressionValue(viewInflate.findViewById(R.id.qr_code_auth_device_info_state), "findViewById(...)");
        View viewFindViewById = viewInflate.findViewById(R.id.qr_code_auth_account_row);
        Intrinsics.checkNotNull(viewFindViewById);
        // Clicks on the account row are debounced and handled by a ClickActions built with this
        // presenter.
        ViewClickUtils.setDebouncedOnClickFunction(viewFindViewById, new ClickActions(1, this));
        // Does not return.
        UnimplementedStub.fail();
        throw null;
    }
}
