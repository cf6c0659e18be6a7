/*
 * Single-method contract: validate reports whether a String value is acceptable.
 */
package com.vk.stat.scheme;

/**
 * Валидирует линия
 */
public interface Validator<T> {
    boolean validate(String value);
}
