/*
 * Attachment variants share these fields. available is true if paid is true, or if price is zero
 * and expiresOn is null.
 */
package to.valreza.android.model

import androidx.room.Ignore
import org.threeten.bp.Instant

sealed class AttachmentData {
  abstract val type: String
  abstract val status: String?
  abstract val caption: String?
  abstract val price: Int
  abstract val paid: Boolean?
  abstract val expiresOn: Instant?

  val available get() = paid == true || price == 0 && expiresOn == null

  /**
   * Kept out of Room tables and serialization, and defaults to zero.
   */
  @Ignore
  @Transient
  var index = 0
}
