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
import kotlinx.serialization.modules.SerializersModule

interface Encoder {
    val serializersModule: SerializersModule

    /**
     * The default writes nothing, so a format only overrides this if its output needs a marker
     * before present values.
     */
    @ExperimentalSerializationApi
    fun encodeNotNullMark() {
    }

    @ExperimentalSerializationApi
    fun encodeNull()

    fun encodeBoolean(value: Boolean)

    fun encodeByte(value: Byte)

    fun encodeShort(value: Short)

    fun encodeInt(value: Int)

    fun encodeLong(value: Long)

    fun encodeFloat(value: Float)

    fun encodeDouble(value: Double)

    fun encodeChar(value: Char)

    fun encodeString(value: String)

    fun encodeEnum(
        enumDescriptor: SerialDescriptor,
        index: Int,
    )

    @ExperimentalSerializationApi
    fun encodeInline(inlineDescriptor: SerialDescriptor): Encoder

    fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    fun <T> encodeSerializableValue(
        serializer: SerializationStrategy<T>,
        value: T,
    ) {
        serializer.serialize(this, value)
    }

    @ExperimentalSerializationApi
    fun <T : Any> encodeNullableSerializableValue(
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
    fun beginCollection(
        descriptor: SerialDescriptor,
        collectionSize: Int,
    ): CompositeEncoder = beginStructure(descriptor)
}
