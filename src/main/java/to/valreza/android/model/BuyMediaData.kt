/*
 * Describes a media purchase, including whether it was bought within an album; both fields have
 * defaults.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) public data class BuyMediaData(
        public val purchasedInAlbum: Boolean = false,
        public val item: BuyMediaItem? = null,
) : ContentData()
