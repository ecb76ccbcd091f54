/*
 * Defines a per-class predicate that decides whether a function is kept. It comes with two
 * filters: one keeps everything, the other drops functions marked platform-dependent.
 */
package app.descriptor.filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

interface FunctionFilter {
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean

    object AcceptAllFilter : FunctionFilter {
        override fun accept(
            classDescriptor: ClassDescriptor,
            functionDescriptor: SimpleFunctionDescriptor
        ): Boolean {
            return true
        }
    }

    object PlatformDependentFilter : FunctionFilter {
        override fun accept(
            classDescriptor: ClassDescriptor,
            functionDescriptor: SimpleFunctionDescriptor
        ): Boolean {
            // Functions with the PlatformDependent annotation are rejected, and every other
            // function passes.
            return !functionDescriptor.annotations.hasAnnotation(platformDependentClassId)
        }
    }
}
