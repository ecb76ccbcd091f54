/*
 * Thumbnail image reference whose url, width and height may each be null on their own.
 */
package to.valreza.android.model

data class PendingPurchaseConfirmListItemThumbnail(
    val url: String?,
    val width: Int?,
    val height: Int?,
)
