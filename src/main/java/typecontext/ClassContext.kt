/*
 * Context element that holds a class descriptor, with the receiver type and optional parent passed
 * to AbstractContext; toString shows the inherited type and the descriptor.
 */
package typecontext

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassContext(
    val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    parent: ContextElement?
) : AbstractContext(receiverType, parent), Contextual {
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
