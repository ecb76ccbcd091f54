/*
 * Turns a Java class model into a ClassDescriptor, or returns null when that is not possible.
 * Classes of SOURCE origin come straight from the resolver cache. Nested classes are found by
 * first resolving outerClass recursively. Everything else goes through the package fragment for
 * the parent of fqName.
 */
package scope

import kotlin.collections.firstOrNull
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass

class JavaClassResolver(
    val packageFragmentProvider: LazyJavaPackageFragmentProvider,
    private val javaResolverCache: JavaResolverCache,
) {
    fun resolveClass(javaClass: JavaClass): ClassDescriptor? {
        // 소스에서 온 클래스는 캐시에서 바로 찾는다
        val fqName = javaClass.fqName
        if (fqName != null && javaClass.lightClassOriginKind == LightClassOriginKind.SOURCE) {
            return javaResolverCache.getClassResolvedFromSource(fqName)
        }

        /**
         *  inner, member class는 바깥 클래스를 통해 우회해서 리졸브
         */
        val outerClass = javaClass.outerClass
        // Recursion goes one level per nesting depth, and a null outer result makes the whole
        // lookup null. A result that is not a ClassDescriptor also becomes null through the safe
        // cast.
        if (outerClass != null) {
            val clazz = resolveClass(outerClass)

            return clazz?.unsubstitutedInnerClassesScope
                ?.getContributedClassifier(javaClass.name, NoLookupLocation.FROM_JAVA_LOADER) as? ClassDescriptor
        }

        // A top-level class without fqName cannot be found, and this includes a SOURCE class whose
        // fqName is null.
        if (fqName == null) return null

        // Only the first fragment is used, and an empty result gives null.
        val packageFragment = packageFragmentProvider.getPackageFragments(fqName.parent()).firstOrNull() ?: return null

        // Looked up by name in the fragment's member scope (the fragment's own lookup by JavaClass is
        // internal to kotlin-reflect).
        return packageFragment.getMemberScope()
            .getContributedClassifier(javaClass.name, NoLookupLocation.FROM_JAVA_LOADER) as? ClassDescriptor
    }

}
