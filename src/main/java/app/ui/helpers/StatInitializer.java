/*
 * Exposes a zero DEFAULT_FLAGS constant; loading the class also builds a lazy value from
 * SchemeValueProvider(3).
 */
package app.ui.helpers;

import app.util.SerializationUtils;

import com.vk.stat.scheme.SchemeValueProvider;

public final class StatInitializer {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        SerializationUtils.createLazy(new SchemeValueProvider(3));
    }
}
