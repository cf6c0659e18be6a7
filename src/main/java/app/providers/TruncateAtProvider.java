/*
 * Whatever the input, create() returns an enum serializer for android.text.TextUtils.TruncateAt,
 * built from its values().
 */
package app.providers;

import android.text.TextUtils;

import app.util.UiHelpers;

public final class TruncateAtProvider
        implements callbacks.Supplier {

    public TruncateAtProvider() {
    }

    @Override
    public final Object create() {
        return UiHelpers.createEnumSerializer(
                "android.text.TextUtils.TruncateAt",
                TextUtils.TruncateAt.values()
        );
    }
}
