/*
 * Context element that holds a declaration descriptor, with the receiver type and optional parent
 * passed to AbstractContext; toString shows only the descriptor.
 */
package typecontext

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.types.d0_2

class DeclarationContext(
    val declarationDescriptor: a_2,
    receiverType: d0_2,
    parent: ContextElement?
) : AbstractContext(receiverType, parent), Contextual {
    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
