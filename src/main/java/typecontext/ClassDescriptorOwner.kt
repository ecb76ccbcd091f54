/*
 * Context element that additionally exposes the class descriptor it owns.
 */
package typecontext

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

interface ClassDescriptorOwner: ContextElement {
    val classDescriptor: ClassDescriptor
}
