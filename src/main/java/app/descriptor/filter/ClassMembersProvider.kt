/*
 * Declares a per-class lookup for constructors, supertypes, functions with a given name, and
 * function names. It also supplies a no-op implementation.
 */
package app.descriptor.filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface ClassMembersProvider {
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>

    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType>

    /**
     * Takes both the function name and the owning class; the empty provider ignores both.
     */
    fun getFunctions(
        name: Name,
        classDescriptor: ClassDescriptor,
    ): Collection<SimpleFunctionDescriptor>

    fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Returns an empty list for every query, whatever the arguments, so the class appears to have
     * no constructors, supertypes or functions. Use it as a default where nothing should be added.
     */
    object EmptyMembersProvider : ClassMembersProvider {
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> =
            emptyList()

        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType> =
            emptyList()

        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor> = emptyList()

        override fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name> =
            emptyList()
    }
}
