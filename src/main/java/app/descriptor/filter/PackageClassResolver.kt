/*
 * Declares package-level lookups: whether a top-level name exists, finding one class by id (null
 * when absent), and listing a package's classes.
 */
package app.descriptor.filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

interface PackageClassResolver {
    fun hasTopLevelName(fqName: FqName, name: Name): Boolean

    fun findClass(classId: ClassId): ClassDescriptor?

    fun getClassesInPackage(fqName: FqName): Collection<ClassDescriptor>
}
