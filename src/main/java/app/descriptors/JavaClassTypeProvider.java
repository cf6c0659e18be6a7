/*
 * Function0 that resolves the default type of the built-in class named by javaClass.fqName through
 * the resolver context's module built-ins; checkNotNullExpressionValue fails invoke if
 * getDefaultType returns null.
 */
package app.descriptors;

import context.ResolverContext;

import kotlin.jvm.functions.Function0;

import intrinsics.Intrinsics;

import types.SimpleType;

public final class JavaClassTypeProvider implements Function0 {

    public final ResolverContext context;

    public final ClassReference javaClass;

    public JavaClassTypeProvider(ResolverContext context, ClassReference javaClass) {
        this.context = context;
        this.javaClass = javaClass;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SimpleType defaultType = this.context.components.module.getBuiltIns().getClassByFqName(this.javaClass.fqName).getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
        return defaultType;
    }
}
