/*
 * Annotation that carries a view cache choice, defaulting to the hash map implementation.
 */
package app.view

import kotlinx.android.extensions.CacheImplementation

annotation class ViewCache(
    val cache: CacheImplementation = CacheImplementation.HASH_MAP,
)
