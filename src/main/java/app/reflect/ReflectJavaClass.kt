/*
 * Adapts a java.lang.Class to a primitive type model. getType returns the class itself, the
 * annotation list is always empty, and getClassId looks the class name up in JvmPrimitive.
 */
package app.reflect

import app.reflect.jvm.JvmPrimitive
import app.reflect.model.AnnotationModel
import app.reflect.model.PrimitiveTypeModel
import app.reflect.primitive.PrimitiveKind
import java.lang.reflect.Type

public class ReflectJavaClass(private val klass: Class<*>) : TypeBase(), PrimitiveTypeModel {

    private val annotations: List<AnnotationModel> = emptyList()

    public override fun getAnnotations(): Collection<AnnotationModel> {
        return annotations;
    }

    fun getClassId(): PrimitiveKind? {
        // void has no primitive kind
        if (klass == Void.TYPE) {
            return null;
        }
        // For int.class, getName() returns "int", and that string is the lookup key.
        return JvmPrimitive.forName(klass.getName()).getKind();
    }

    public override fun getType(): Type {
        return klass;
    }
}
