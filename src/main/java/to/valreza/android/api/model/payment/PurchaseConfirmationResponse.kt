/*
 * Holds one purchase confirmation as parsed from JSON by Moshi, with its timestamps, shipped and
 * confirmed flags, the state of requests to stop or delay auto-confirmation, and the ids of the
 * purchase and its celeb.
 */
package to.valreza.android.api.model.payment

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * Moshi's generated adapter treats the nullable fields with defaults as optional, while a missing
 * non-null field without a default makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class PurchaseConfirmationResponse(
    val updatedAt: Instant,
    val createdAt: Instant,
    val stopRequestedAutoConfirmationAt: Instant? = null,
    val stopRequestedAutoConfirmationReason: String? = null,
    val stopRequestedAutoConfirmation: Boolean,
    val delayRequestedAutoConfirmationAt: Instant? = null,
    val delayRequestedAutoConfirmation: Boolean,
    val autoWillBeConfirmedAt: Instant? = null,
    val confirmedByAdminEmail: String? = null,
    val confirmed: Boolean,
    val confirmedAt: Instant? = null,
    val shippedAt: Instant? = null,
    val shipped: Boolean,
    val celebUid: String,
    val uid: String,
    val entityId: String,
    val entityType: String,
    val id: String
)
