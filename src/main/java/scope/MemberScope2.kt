/*
 * Declares the lookup contract for member scopes of a given class descriptor. Descriptor queries
 * fill a collection supplied by the caller, and name queries return lists.
 */
package scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

interface MemberScope2 {
    fun getClassifierDescriptors(
        thisDescriptor: ClassDescriptor,
        result: MutableList<ClassConstructorDescriptor>
    )

    fun getContributedFunctions(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<SimpleFunctionDescriptor>
    )

    fun getContributedVariables(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<SimpleFunctionDescriptor>
    )

    fun getFunctionNames(thisDescriptor: ClassDescriptor): List<Name>

    fun getVariableNames(thisDescriptor: ClassDescriptor): List<Name>

    companion object {
        // This is one shared composite with no inner scopes, so it contributes nothing and returns
        // empty name lists.
        val EMPTY: CompositeMemberScope = CompositeMemberScope(emptyList())
    }
}
