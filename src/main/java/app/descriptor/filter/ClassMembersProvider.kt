/*
 * Declares a per-class lookup for constructors, supertypes, functions with a given name, and
 * function names. It also supplies a no-op implementation.
 */
package app.descriptor.filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.s0_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.d0_2

interface ClassMembersProvider {
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2>

    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<d0_2>

    /**
     * Takes both the function name and the owning class; the empty provider ignores both.
     */
    fun getFunctions(
        name: Name,
        classDescriptor: ClassDescriptor,
    ): Collection<s0_2>

    fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Returns an empty list for every query, whatever the arguments, so the class appears to have
     * no constructors, supertypes or functions. Use it as a default where nothing should be added.
     */
    object EmptyMembersProvider : ClassMembersProvider {
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2> =
            emptyList()

        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<d0_2> =
            emptyList()

        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<s0_2> = emptyList()

        override fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name> =
            emptyList()
    }
}
