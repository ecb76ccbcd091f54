/*
 * Holds the media-set flag and prices as non-null values, unlike SetMediaDataJson.
 */
package to.valreza.android.data.model.chat

data class SetMediaData(
    val isSetMedia: Boolean,
    val setMediaPrice: Int,
    val sumPrice: Int
)
