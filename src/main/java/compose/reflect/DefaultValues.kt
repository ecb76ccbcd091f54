/*
 * Placeholder arguments for parameters a caller leaves out: a primitive parameter gets its zero
 * value (reflection can't pass null for it), any other type gets null. The default-bitmask tells
 * the composable to use its own default instead.
 */
package compose.reflect

internal object DefaultValues {
    fun defaultValueFor(type: Class<*>): Any? = when (type) {
        Int::class.javaPrimitiveType -> 0
        Short::class.javaPrimitiveType -> 0.toShort()
        Byte::class.javaPrimitiveType -> 0.toByte()
        Long::class.javaPrimitiveType -> 0L
        Double::class.javaPrimitiveType -> 0.0
        Float::class.javaPrimitiveType -> 0f
        Boolean::class.javaPrimitiveType -> false
        Char::class.javaPrimitiveType -> 0.toChar()
        else -> null
    }
}
