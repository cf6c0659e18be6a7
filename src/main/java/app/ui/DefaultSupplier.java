package app.ui;

import java.util.List;

import app.appdata.AppInfoState;
import app.appinfo.AppInfoProvider;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 cuts the selection and kind 1 builds fresh app info on each call. Other kinds return the
 * stored list itself.
 */
public final class DefaultSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public DefaultSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                FieldNode fieldNode = (FieldNode) source;
                fieldNode.selection.cutSelection();
                return Boolean.TRUE;
            }
            case 1: {
                AppInfoProvider appInfoProvider = (AppInfoProvider) source;
                return new AppInfoState(appInfoProvider.createAppInfo());
            }
            default: {
                List list = (List) source;
                return list;
            }
        }
    }
}
