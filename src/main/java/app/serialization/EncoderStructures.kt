/*
 * Opens a structure, runs the block on it, then closes it with the same descriptor.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

inline fun Encoder.encodeStructure(
    descriptor: SerialDescriptor,
    block: CompositeEncoder.() -> Unit,
) {
    val composite = beginStructure(descriptor)
    composite.block()
    composite.endStructure(descriptor)
}
