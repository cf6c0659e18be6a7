/*
 * Computes the argument map for a Java retention annotation. When the descriptor's argument is an
 * enum entry whose name is a key in retentionNames, it returns a single entry mapping the value
 * parameter name to the matching enum value of the retention annotation class; otherwise it
 * returns an empty map.
 */
package app.descriptors;

import builtins.StandardNames;

import app.serialization.EmptyMaps;
import collect.Maps;

import constants.EnumValue;

import app.primitives.Pair;

import kotlin.jvm.functions.Function0;

import intrinsics.Intrinsics;

import java.util.Map;

import javastructure.AnnotationArgument;
import javastructure.EnumArgument;

import names.ClassId;
import names.FqName;
import names.Name;

import retention.RetentionKind;

public final class AnnotationsSupplier implements Function0 {

    public final JavaAnnotationDescriptor descriptor;

    public AnnotationsSupplier(JavaAnnotationDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object mappings = AnnotationMappings.INSTANCE;
        AnnotationArgument argument = this.descriptor.argument;
        Map map = null;
        EnumArgument enumArgument = argument instanceof EnumArgument ? (EnumArgument) argument : null;
        RetentionKind retention;
        EnumValue enumValue;
        // Both checks must pass: the argument must be an EnumArgument and its entry name must map
        // to a RetentionKind; a non-enum argument or an unmapped name leaves enumValue null.
        if (enumArgument != null
                && (retention = (RetentionKind) ((Map) AnnotationMappings.retentionNames).get(enumArgument.getEntryName().asString())) != null) {
            FqName fqName = StandardNames.FqNames.annotationRetention;
            Intrinsics.checkNotNullParameter(fqName, "topLevelFqName");
            // The ClassId splits the retention FqName into its parent package and short name, and
            // the enum entry identifier is the RetentionKind constant's own name.
            ClassId classId = new ClassId(fqName.parent(), fqName.unsafe.shortName());
            enumValue = new EnumValue(classId, Name.identifier(retention.name()));
        } else {
            enumValue = null;
        }
        if (enumValue != null) {
            Name valueName = AnnotationParameterNames.VALUE_NAME;
            map = Maps.mapOf(new Pair<>(valueName, enumValue));
        }
        // EmptyMaps.INSTANCE replaces null, so callers receive a map in both cases.
        if (map == null) {
            return EmptyMaps.INSTANCE;
        }
        return map;
    }
}
