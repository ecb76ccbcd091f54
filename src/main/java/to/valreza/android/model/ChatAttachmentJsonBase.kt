/*
 * Holds the common attachment fields read from chat JSON; price falls back to 0 and paid and
 * caption fall back to null when absent.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class ChatAttachmentJsonBase(
    override val type: String,
    override val status: String?,
    override val expiresOn: Instant?,
    override val price: Int = 0,
    override val paid: Boolean? = null,
    override val caption: String? = null,
) : ChatAttachmentBase
