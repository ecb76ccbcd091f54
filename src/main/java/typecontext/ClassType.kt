/*
 * Wraps a class descriptor as a context element whose type is the descriptor's default type, read
 * afresh on every access.
 */
package typecontext

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType

open class ClassType(
    final override val classDescriptor: ClassDescriptor,
    parent: ClassType?
) : Contextual, ClassDescriptorOwner {
    /**
     * root is the direct parent when one is given, else this instance; it does not walk further up
     * the parent's own chain.
     */
    val root = parent ?: this
    val descriptor: ClassDescriptor = classDescriptor

    override val type: SimpleType
        get() = classDescriptor.defaultType

    /**
     * Equality and hash use only the descriptor, so two instances with different parents compare
     * equal.
     */
    override fun equals(other: Any?): Boolean = classDescriptor == (other as? ClassType)?.classDescriptor
    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String = "Class{$type}"
}
