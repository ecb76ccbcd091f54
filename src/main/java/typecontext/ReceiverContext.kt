/*
 * Context element that additionally exposes a receiver type.
 */
package typecontext

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface ReceiverContext: ContextElement {
    val receiverType: KotlinType
}
