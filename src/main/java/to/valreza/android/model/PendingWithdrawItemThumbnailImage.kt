/*
 * Image URL with its width and height, any of which may be null.
 */
package to.valreza.android.model

data class PendingWithdrawItemThumbnailImage(
    val url: String?,
    val width: Int?,
    val height: Int?
)
