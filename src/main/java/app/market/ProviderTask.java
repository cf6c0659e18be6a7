/*
 * Runs one of four jobs picked by kind. Each job casts the payload given at construction to the
 * type that kind expects, so a mismatched payload throws ClassCastException. Kind 0 picks a blur
 * style and kind 1 checks a view's DI state and never returns. Kind 2 builds a RuStoreApkInfoV3Api
 * instance, and any other kind may start an OPEN_CONTACTS request through the holder's owner.
 */
package app.market;

import app.bridge.HostHolder;
import app.rates.VkColorScheme;
import app.rustore.update.RuStoreApkInfoV3Api;
import app.rustore.update2.UpdateDependencies;
import app.util.DiStateGuards;

import com.vk.auth.ui.multiaccount.VkMultiAccountSelectorView;

import app.ui4.k0_2;
import app.ui4.l0_2;

import j2.BoxedColor;
import j2.PackedColors;

import qz.f0_2;

import wu.Producer;

public final class ProviderTask implements Producer {
    public final int kind;
    public final Object payload;

    public ProviderTask(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object a() {
        h1.b_2 style;
        switch (this.kind) {
            case 0:
                BlurResultRunnable blurResultRunnable = (BlurResultRunnable) this.payload;
                // When the fallback flag is true, the fixed fallback style is returned without
                // reading the color or the scheme.
                if (((Boolean) c3.i_2.a(blurResultRunnable, BlurStyleDefaults.localUseFallback)).booleanValue()) {
                    style = BlurStyleDefaults.fallbackStyle;
                } else {
                    k0_2 localValue = (k0_2) c3.i_2.a(blurResultRunnable, l0_2.a);
                    // j is the packed long inside the BoxedColor, and PackedColors.h(j) must
                    // exceed 0.5 strictly. So 0.7 picks l0_2.b while exactly 0.5 picks l0_2.c, and
                    // non-adaptive schemes always get l0_2.d.
                    long j = ((BoxedColor) c3.i_2.a(blurResultRunnable, g1.r_2.a_5)).a;
                    // Adaptive schemes pick the style by the background luminance.
                    style = ((VkColorScheme) c3.i_2.a(blurResultRunnable, BottomSheetController.localColorScheme)).isAdaptive()
                            ? (PackedColors.h(j) > 0.5d ? l0_2.b : l0_2.c)
                            : l0_2.d;
                }
                return style;
            case 1:
                VkMultiAccountSelectorView vkMultiAccountSelectorView = (VkMultiAccountSelectorView) this.payload;
                int i = VkMultiAccountSelectorView.z;
                // After the guard returns, throw null raises a NullPointerException, so this
                // branch yields no value.
                DiStateGuards.requireComponentDiState(vkMultiAccountSelectorView);
                throw null;
            case 2:
                UpdateDependencies updateDependencies = (UpdateDependencies) this.payload;
                f0_2 retrofit = updateDependencies.retrofit;
                // getClass makes a null retrofit field throw here, before a builder is created
                // from it.
                retrofit.getClass();
                f0_2.b_2 builder = new f0_2.b_2(retrofit);
                // The builder's a field is set from deviceLib.a(networkLib) before b() is called
                // to build.
                builder.a = updateDependencies.deviceLib.a(updateDependencies.networkLib);
                Object api = builder.b().b(RuStoreApkInfoV3Api.class);
                // Throws if the built object is null, so the method hands back a non-null API
                // instance.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                return (RuStoreApkInfoV3Api) api;
            default:
                // Any link in this chain may be null. The OPEN_CONTACTS request is started, with a
                // null argument, only when all three exist, and kotlin.Unit.INSTANCE is returned either way.
                aq.b_2 analyticsSession = ((HostHolder) this.payload).owner.h;
                if (analyticsSession != null) {
                    yp.b_2 appStatus = analyticsSession.f();
                    if (appStatus != null) {
                        xp.a_2 permissionRequest = appStatus.a(yp.a_2.OPEN_CONTACTS);
                        if (permissionRequest != null) {
                            permissionRequest.a(null);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
