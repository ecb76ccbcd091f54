/*
 * Sealed root for content payload types; it declares no members itself.
 */
package to.valreza.android.model

sealed class ContentData
