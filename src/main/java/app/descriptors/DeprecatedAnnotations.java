/*
 * Supplies the fixed argument map for a deprecation annotation coming from Java: one entry mapping
 * the message parameter name to the string value "Deprecated in Java". A single shared INSTANCE is
 * provided, and each invoke builds a new map.
 */
package app.descriptors;

import collect.Maps;

import constants.StringValue;

import app.primitives.Pair;

import kotlin.jvm.functions.Function0;

import names.Name;

import reflect.PropertyReference;

public final class DeprecatedAnnotations implements Function0 {

    public static final DeprecatedAnnotations INSTANCE = new DeprecatedAnnotations();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PropertyReference<Object>[] properties = DeprecatedAnnotationDescriptor.properties;
        Name messageName = AnnotationParameterNames.MESSAGE_NAME;
        StringValue message = new StringValue("Deprecated in Java");
        return Maps.mapOf(new Pair<>(messageName, message));
    }
}
