package app.descriptors;

import collect.Maps;

import constants.StringValue;

import app.primitives.Pair;

import functions.Supplier;

import names.Name;

import reflect.PropertyReference;

public final class DeprecatedAnnotations implements Supplier {

    public static final DeprecatedAnnotations INSTANCE = new DeprecatedAnnotations();

    /**
     * Builds a new one-entry argument map on every call, with message set to "Deprecated in Java".
     */
    @Override // functions.Supplier
    public final Object get() {
        PropertyReference<Object>[] properties = DeprecatedAnnotationDescriptor.properties;
        Name messageName = AnnotationParameterNames.MESSAGE_NAME;
        StringValue message = new StringValue("Deprecated in Java");
        return Maps.mapOf(new Pair<>(messageName, message));
    }
}
