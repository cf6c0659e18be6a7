/*
 * Supplies package fragments by looking packages up in the finder and wrapping them in
 * LazyJavaPackageFragment, through a cache keyed on PackageFragmentCacheKey. The context uses the
 * empty type parameter resolver and storage already holding null. Every query, subpackage listing
 * included, goes through getPackageFragment, which yields a fragment even when the finder finds no
 * package.
 */
package app.resolve

import app.PackageFragmentProvider
import app.primitives.GeneratedSerializerAnnotation
import app.primitives.InitializedLazyValue
import app.serialization.DefaultValues
import app.serialization.CollectionUtils

class LazyPackageFragmentProvider(c: Components) : PackageFragmentProvider {
    val components = LazyContext(c, TypeParameterResolver.EmptyTypeParameterResolver.EMPTY, InitializedLazyValue(null))
    val packageFragmentCache: MemoizedFunction<FqName, PackageFragmentDescriptor> = c.storage.createCache()

    override fun isEmpty(fqName: FqName): Boolean {
        // Empty when the lookup finds nothing.
        return components.components.finder.findPackage(fqName) == null
    }

    override fun collectPackageFragments(fqName: FqName, packageFragments: ArrayList<PackageFragmentDescriptor>) {
        // Always adds exactly one fragment, even for a name that isEmpty reports as empty.
        packageFragments.add(getPackageFragment(fqName))
    }

    fun getPackageFragment(fqName: FqName): PackageFragmentDescriptor {
        val packageProto = components.components.finder.findPackage(fqName)

        // A new fragment is built on every call and placed in the key; what is returned is
        // whatever the cache yields for that key.
        val new = LazyJavaPackageFragment(this, packageProto)
        val result = packageFragmentCache.invoke(PackageFragmentCacheKey(fqName, new))

        return result
    }

    @GeneratedSerializerAnnotation
    override fun getPackageFragments(fqName: FqName): List<PackageFragmentDescriptor> {
        return CollectionUtils.singletonList(getPackageFragment(fqName))
    }

    override fun getSubPackagesOf(fqName: FqName, function: (FqName) -> Boolean): Collection<FqName> {
        // Falls back to the empty list when the fragment's subpackages are null.
        return getPackageFragment(fqName).subPackages.invoke() ?: DefaultValues.EMPTY_LIST
    }

    override fun toString(): String {
        return "LazyJavaPackageFragmentProvider of module ${components.components.module}"
    }
}
