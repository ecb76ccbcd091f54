/*
 * Context element that holds a declaration descriptor, with the receiver type and optional parent
 * passed to AbstractContext; toString shows only the descriptor.
 */
package typecontext

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class DeclarationContext(
    val declarationDescriptor: CallableDescriptor,
    receiverType: KotlinType,
    parent: ContextElement?
) : AbstractContext(receiverType, parent), Contextual {
    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
