/*
 * Chooses which modal auth UI to build from the flow type in a ModalAuthInfo and from whether a
 * list of codes was supplied. resolveFlowType maps that pair to a stats screen type.
 * createFragment switches on that type's ordinal. For most cases it creates a new fragment, gives
 * it the info under the "info" argument key and wraps it in ModalAuthHostCallbacks. For one case
 * it builds a QrCodeAuthPresenter over the codes instead.
 */
package app.auth.qr;

import android.os.Bundle;

import androidx.fragment.app.c_2;

import com.vk.auth.modal.base.ModalAuthInfo;

import app.primitives.UnexpectedRuntimeException;

import auth.modal.ModalAuthHostCallbacks;

import auth.mvk.MvkAuthFragment;

import auth.qr.QrCodeAuthPresenter;

import auth.qrscan.QrAuthFragment;

import auth.tv.TvAuthFragment;

import collections.EmptyList;

import flow.FlowType;

import stats.AuthStats;

import java.util.ArrayList;
import java.util.List;

public final class ModalAuthFragmentFactory {

    /**
     * A null list and an empty list both count as having no codes. Ordinals 0, 1 and 3 build the
     * same Bundle-plus-callbacks wrapper around different fragments, and ordinal 2 returns the
     * presenter directly. The case numbers follow the declaration order of AuthStats.ScreenType,
     * so reordering that enum changes which UI is built.
     */
    public static ModalAuthListener createFragment(ModalAuthInfo info, ArrayList list) {
        switch(resolveFlowType(info.a, !(list == null || list.isEmpty())).ordinal()) {
            case 0: {
                c_2 fragment = new MvkAuthFragment();
                Bundle args = new Bundle(1);
                args.putParcelable("info", info);
                fragment.t0(args);
                return new ModalAuthHostCallbacks(fragment);
            }
            case 1: {
                c_2 fragment = new QrAuthFragment();
                Bundle args = new Bundle(1);
                args.putParcelable("info", info);
                fragment.t0(args);
                return new ModalAuthHostCallbacks(fragment);
            }
            case 2: {
                // Substitutes an empty list so the presenter never receives null.
                List codes = list == null ? EmptyList.INSTANCE : list;
                return new QrCodeAuthPresenter(info, codes);
            }
            case 3: {
                c_2 fragment = new TvAuthFragment();
                Bundle args = new Bundle(1);
                args.putParcelable("info", info);
                fragment.t0(args);
                return new ModalAuthHostCallbacks(fragment);
            }
            default: {
                throw new UnexpectedRuntimeException();
            }
        }
    }

    /**
     * Flow ordinals 0 and 2 give QR_WITH_CODE when codes exist, and otherwise QR or TV
     * respectively. Ordinal 1 gives MVK whether or not there are codes. For example, ordinal 2
     * with hasCodes false yields TV, and any other ordinal throws.
     */
    public static AuthStats.ScreenType resolveFlowType(FlowType flowType, boolean hasCodes) {
        switch(flowType.ordinal()) {
            case 0: {
                if(hasCodes) {
                    return AuthStats.ScreenType.QR_WITH_CODE;
                }

                return AuthStats.ScreenType.QR;
            }
            case 1: {
                return AuthStats.ScreenType.MVK;
            }
            case 2: {
                if(hasCodes) {
                    return AuthStats.ScreenType.QR_WITH_CODE;
                }

                return AuthStats.ScreenType.TV;
            }
            default: {
                throw new UnexpectedRuntimeException();
            }
        }
    }
}
