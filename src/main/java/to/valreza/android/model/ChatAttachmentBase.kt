/*
 * Common read-only attachment properties, implemented by ChatAttachmentJson with defaults for
 * optional ones.
 */
package to.valreza.android.model

import org.threeten.bp.Instant

interface ChatAttachmentBase {
    val type: String
    val status: String?
    val expiresOn: Instant?
    val caption: String?

    val price: Int

    val paid: Boolean?
}
