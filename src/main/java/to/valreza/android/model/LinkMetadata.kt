/*
 * Describes crawled metadata for one link. It is stored as a Room entity keyed by the link,
 * serialized by Moshi, and converted to the post-facing PostLinkCrawledMetadata form.
 */
package to.valreza.android.model

import android.util.Size
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
@Entity
data class LinkMetadata(
    @PrimaryKey
    val link: String,
    val title: String? = null,
    val imageUrl: String? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null,
    val width: Int? = null,
    val height: Int? = null,
    val urlHost: String? = null,
    val isValid: Boolean,
    val oEmbedHtml: String? = null,
    val isPrivate: Boolean? = null,
    val createdAt: Instant = Instant.now(),
) {
    /**
     * Only a valid record carries its details. Each Size is built only when both of its dimensions
     * are present, so imageWidth 640 with imageHeight null gives a null image size. An invalid
     * record keeps just the link and createdAt.
     */
    fun toPostLinkCrawledMetadata(): PostLinkCrawledMetadata {
        return if (isValid) {
            PostLinkCrawledMetadata.Valid(
                link,
                createdAt,
                title,
                imageUrl,
                if (imageWidth != null && imageHeight != null) Size(imageWidth, imageHeight) else null,
                if (width != null && height != null) Size(width, height) else null,
                urlHost,
                oEmbedHtml,
                isPrivate,
            )
        } else {
            PostLinkCrawledMetadata.Invalid(link, createdAt)
        }
    }
}
