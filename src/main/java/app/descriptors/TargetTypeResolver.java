/*
 * Resolves the type of the parameter named TARGET_NAME on the module's built-in target annotation
 * class. If that parameter or its type is missing, it returns an error type of kind
 * UNMAPPED_ANNOTATION_TARGET_TYPE instead of null. A single shared INSTANCE holds no state.
 */
package app.descriptors;

import builtins.StandardNames;

import descriptors.ModuleDescriptor;
import descriptors.ValueParameter;

import errors.ErrorTypeKind;
import errors.ErrorTypes;

import intrinsics.Intrinsics;

import kotlin.jvm.functions.Function1;

import types.KotlinType;

import util.ProcessUserReactionUseCase;

public final class TargetTypeResolver implements Function1<ModuleDescriptor, KotlinType> {

    public static final TargetTypeResolver INSTANCE = new TargetTypeResolver();

    @Override // kotlin.jvm.functions.Function1
    public final KotlinType invoke(ModuleDescriptor module) {
        Object mappings = AnnotationMappings.INSTANCE;
        Intrinsics.checkNotNullParameter(module, "module");
        ValueParameter parameter = ProcessUserReactionUseCase.findParameter(AnnotationParameterNames.TARGET_NAME,
                module.getBuiltIns().getClassByFqName(StandardNames.FqNames.target));
        if (parameter != null) {
            KotlinType type = parameter.getType();
            if (type != null) {
                return type;
            }
        }
        // Reached when findParameter returns null or the parameter reports no type.
        return ErrorTypes.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE);
    }
}
