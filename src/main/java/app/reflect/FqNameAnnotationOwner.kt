/*
 * Wraps a single FqName as a named model that carries no annotations. Annotation lookup returns
 * null, the annotation list is empty and applyFilter does nothing.
 */
package app.reflect

import app.reflect.model.AnnotationModel
import app.reflect.model.NamedModel
import app.reflect.name.FqName
import kotlin.jvm.functions.Function1

class FqNameAnnotationOwner(private val fqName: FqName) : ElementBase(), NamedModel {

    public override fun findAnnotation(fqName: FqName): AnnotationModel? {
        return null;
    }

    override fun getFqName(): FqName {
        return fqName;
    }

    override fun getAnnotations(): Collection<AnnotationModel> {
        return emptyList();
    }

    /**
     * Equality and the hash code depend only on the name, so two instances with equal names are
     * interchangeable as map or set keys.
     */
    override fun equals(other: Any?): Boolean {
        return other is FqNameAnnotationOwner && other.fqName == fqName;
    }

    public override fun applyFilter(function: Function1<*, *>) {
        return;
    }

    override fun hashCode(): Int {
        return fqName.hashCode();
    }

    override fun toString(): String {
        // For a name N this gives "app.reflect.FqNameAnnotationOwner: N".
        return FqNameAnnotationOwner::class.java.name + ": " + fqName;
    }
}
