/*
 * Declares the write side of a serialization format. A serializer receives this Encoder through
 * encodeSerializableValue and calls back into the primitive, enum, inline and structure methods to
 * write each part of the value. Nullable values go through encodeNullableSerializableValue, which
 * writes either a null or a not-null mark before the value.
 */
package app.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.modules.SerializersModule

interface Encoder : kotlinx.serialization.encoding.Encoder {
    override val serializersModule: SerializersModule

    /**
     * The default writes nothing, so a format only overrides this if its output needs a marker
     * before present values.
     */
    @ExperimentalSerializationApi
    override fun encodeNotNullMark() {
    }

    @ExperimentalSerializationApi
    override fun encodeNull()

    override fun encodeBoolean(value: Boolean)

    override fun encodeByte(value: Byte)

    override fun encodeShort(value: Short)

    override fun encodeInt(value: Int)

    override fun encodeLong(value: Long)

    override fun encodeFloat(value: Float)

    override fun encodeDouble(value: Double)

    override fun encodeChar(value: Char)

    override fun encodeString(value: String)

    override fun encodeEnum(
        enumDescriptor: SerialDescriptor,
        index: Int,
    )

    @ExperimentalSerializationApi
    override fun encodeInline(inlineDescriptor: SerialDescriptor): Encoder

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    override fun <T> encodeSerializableValue(
        serializer: SerializationStrategy<T>,
        value: T,
    ) {
        serializer.serialize(this, value)
    }

    @ExperimentalSerializationApi
    override fun <T : Any> encodeNullableSerializableValue(
        serializer: SerializationStrategy<T>,
        value: T?,
    ) {
        // A serializer with a nullable descriptor writes null values itself.
        if (serializer.descriptor.isNullable) {
            // The descriptor already allows null, so the serializer handles a null value itself
            // and no separate null or not-null mark is written.
            encodeSerializableValue(serializer as SerializationStrategy<T?>, value)
            return
        }
        if (value == null) encodeNull() else {
            encodeNotNullMark()
            encodeSerializableValue(serializer, value)
        }
    }

    /**
     * By default the size is ignored and a collection is opened the same way as any other
     * structure.
     */
    override fun beginCollection(
        descriptor: SerialDescriptor,
        collectionSize: Int,
    ): CompositeEncoder = beginStructure(descriptor)
}
