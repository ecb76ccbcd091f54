/*
 * Base for receivers that carry their type as given at construction, together with the receiver
 * they were derived from, if any.
 */
package typecontext

import kotlin.reflect.jvm.internal.impl.types.KotlinType

abstract class AbstractContext(
    protected val receiverType: KotlinType,
    val parent: ContextElement?
) : ContextElement {
    override val type: KotlinType
        get() = receiverType
}
