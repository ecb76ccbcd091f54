/*
 * Extensions that call java.util.Map's getOrDefault through a cast of a read-only Map and its
 * two-argument remove through a cast of a MutableMap.
 */
package app.util

// Map

@SinceKotlin("1.2")
fun <K, V> Map<out K, V>.valueOrDefault(key: K, defaultValue: V): V =
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    (this as java.util.Map<out K, V>).getOrDefault(key, defaultValue)

/**
 * The entry is removed only if key currently maps to value; the result tells whether removal
 * happened.
 */
@SinceKotlin("1.2")
fun <K, V> MutableMap<out K, V>.removeEntry(key: K, value: V): Boolean =
    @Suppress("UNCHECKED_CAST")
    (this as MutableMap<K, V>).remove(key, value)
