/*
 * Validator that accepts strings no longer than maxLength; with maxLength 3, "abc" passes, "abcd"
 * fails, and a null value throws.
 */
package com.vk.stat.scheme;

import kotlin.jvm.internal.Intrinsics;

public final class MaxLengthValidator implements Validator<String> {
    public final int maxLength;

    public MaxLengthValidator(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public final boolean validate(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.length() <= this.maxLength;
    }
}
