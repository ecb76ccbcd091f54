/*
 * Holds one attachment's fields with its payload kept as RawJson; status, price, paid and caption
 * take defaults when not supplied.
 */
package to.valreza.android.model

import org.threeten.bp.Instant
import to.valreza.android.utils.RawJson

data class ChatAttachmentJson(
    override val type: String,
    override val status: String? = null,
    override val expiresOn: Instant?,
    override val price: Int = 0,
    override val paid: Boolean? = null,
    val data: RawJson,
    override val caption: String? = null
): ChatAttachmentBase
