/*
 * Combines several member scopes into one by passing each query to every inner scope in list
 * order. Descriptor lookups append into the caller's collection, so results from all scopes pile
 * up in that one collection. Name queries join each scope's list into a new list and keep any
 * duplicate names across scopes.
 */
package scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * With an empty inner list, every lookup adds nothing and both name queries return empty lists.
 */
class CompositeMemberScope(private val inner: List<MemberScope2>) : MemberScope2 {

    override fun getClassifierDescriptors(
        thisDescriptor: ClassDescriptor,
        result: MutableList<ClassConstructorDescriptor>
    ) {
        inner.forEach {
            it.getClassifierDescriptors(thisDescriptor, result)
        }
    }

    override fun getContributedFunctions(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<SimpleFunctionDescriptor>
    ) {
        inner.forEach {
            it.getContributedFunctions(thisDescriptor, name, result)
        }
    }

    override fun getContributedVariables(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<SimpleFunctionDescriptor>
    ) {
        inner.forEach {
            it.getContributedVariables(thisDescriptor, name, result)
        }
    }

    override fun getFunctionNames(thisDescriptor: ClassDescriptor): List<Name> {
        val result: MutableList<Name> = mutableListOf()

        for (scope in inner) {
            // Names from earlier scopes come first, following the order of inner.
            result.addAll(scope.getFunctionNames(thisDescriptor))
        }

        return result
    }

    override fun getVariableNames(thisDescriptor: ClassDescriptor): List<Name> {
        val result: MutableList<Name> = mutableListOf()

        for (scope in inner) {
            result.addAll(scope.getVariableNames(thisDescriptor))
        }

        return result
    }
}
