/*
 * Defines a per-class predicate that decides whether a function is kept. It comes with two
 * filters: one keeps everything, the other drops functions marked platform-dependent.
 */
package app.descriptor.filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.s0_2

interface FunctionFilter {
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: s0_2): Boolean

    object AcceptAllFilter : FunctionFilter {
        override fun accept(
            classDescriptor: ClassDescriptor,
            functionDescriptor: s0_2
        ): Boolean {
            return true
        }
    }

    object PlatformDependentFilter : FunctionFilter {
        override fun accept(
            classDescriptor: ClassDescriptor,
            functionDescriptor: s0_2
        ): Boolean {
            // Functions with the PlatformDependent annotation are rejected, and every other
            // function passes.
            return !functionDescriptor.annotations.hasAnnotation(platformDependentClassId)
        }
    }
}
