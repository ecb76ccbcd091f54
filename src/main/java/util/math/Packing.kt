/*
 * Packs two 32-bit values into one Long, with the first in the high half and the second in the low
 * half, and reads them back. Floats travel as raw bits, so -0f keeps its sign. For example,
 * packInts(1, -1) gives 0x00000001FFFFFFFF.
 */
package util.math

/**
 * Packs the given pair of 2 [Float] values into a 64 bits [Long].
 * The 32 high bits of the [Long] return value hold the raw bits of [val1]
 * and the 32 low bits of the [Long] return value hold the raw bits of [val2].
 *
 * @see unpackFloat1
 * @see unpackFloat2
 */
inline fun packFloats(
    val1: Float,
    val2: Float,
): Long {
    val v1 = val1.toRawBits().toLong() shl 32
    // Masking drops the sign extension of toLong. Without it, a negative val2 such as -1 would
    // fill the high half and wipe out val1.
    val v2 = val2.toRawBits().toLong() and 0xFFFFFFFF
    return v1 or v2
}

/**
 * Packs the given pair of 2 [Int] values into a 64 bits [Long].
 * The 32 high bits of the [Long] return value hold [val1]'s bits
 * and the 32 low bits of the [Long] return value hold [val2]'s bits.
 *
 * @see unpackInt1
 * @see unpackInt2
 */
inline fun packInts(
    val1: Int,
    val2: Int,
): Long {
    val v1 = val1.toLong() shl 32
    val v2 = val2.toLong() and 0xFFFFFFFF
    return v1 or v2
}

/**
 * Retrieves the first [Float] packed in [value] using [packFloats].
 *
 * @see packFloats
 * @see unpackFloat2
 */
inline fun unpackFloat1(value: Long): Float {
    // shr sign-fills from the top, but toInt keeps only the low 32 bits, so that fill is
    // discarded.
    val h = value shr 32
    return Float.fromBits(h.toInt())
}

/**
 * Retrieves the second [Float] packed in [value] using [packFloats].
 *
 * @see packFloats
 * @see unpackFloat1
 */
inline fun unpackFloat2(value: Long): Float {
    // The mask isolates the low half, and toInt then restores negatives, e.g. 0xFFFFFFFF back to
    // -1.
    val l = value and 0xFFFFFFFF
    return Float.fromBits(l.toInt())
}

/**
 * Retrieves the first [Int] packed in [value] using [packInts].
 *
 * @see packInts
 * @see unpackInt2
 */
inline fun unpackInt1(value: Long): Int = (value shr 32).toInt()

/**
 * Retrieves the second [Int] packed in [value] using [packInts].
 *
 * @see packInts
 * @see unpackInt1
 */
inline fun unpackInt2(value: Long): Int = (value and 0xFFFFFFFF).toInt()
