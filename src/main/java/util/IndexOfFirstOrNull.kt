/*
 * Index of the first element matching a predicate, or null when none matches (where indexOfFirst
 * gives -1).
 */
package util

inline fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? =
    indexOfFirst(predicate).takeIf { it >= 0 }
