package app.descriptors;

import context.ResolverContext;

import functions.Supplier;

import intrinsics.Intrinsics;

import types.SimpleType;

/**
 * Looks up the built-in class by javaClass.fqName on every get() and returns its default type;
 * nothing is cached.
 */
public final class JavaClassTypeProvider implements Supplier {

    public final ResolverContext context;

    public final ClassReference javaClass;

    public JavaClassTypeProvider(ResolverContext context, ClassReference javaClass) {
        this.context = context;
        this.javaClass = javaClass;
    }

    @Override // functions.Supplier
    public final Object get() {
        SimpleType defaultType = this.context.components.module.getBuiltIns().getClassByFqName(this.javaClass.fqName).getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
        return defaultType;
    }
}
