/*
 * Declares an empty final class; it has no fields or methods.
 */
package com.vk.stat.scheme;

public final class SchemeStubU1 {
}
