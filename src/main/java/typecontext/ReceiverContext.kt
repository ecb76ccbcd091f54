/*
 * Context element that additionally exposes a receiver type.
 */
package typecontext

import kotlin.reflect.jvm.internal.impl.types.d0_2

interface ReceiverContext: ContextElement {
    val receiverType: d0_2
}
