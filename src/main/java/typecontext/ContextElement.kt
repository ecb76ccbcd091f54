/*
 * Something that can stand as a receiver while a declaration is resolved: it only has to say
 * which type it is.
 */
package typecontext

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface ContextElement {
    val type: KotlinType
}
