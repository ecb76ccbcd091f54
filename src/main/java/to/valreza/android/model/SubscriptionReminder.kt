/*
 * Models two kinds of membership-subscription reminders, one shown before expiry and one at
 * expiry, each holding the subscription's ids, expiry time, hidden flag and reminder time. Both
 * are Parcelable and have generated Moshi adapters.
 */
package to.valreza.android.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a `when` over reminders covers both cases without an else branch.
 */
sealed class SubscriptionReminder : Parcelable {
    abstract val id: String
    abstract val targetUid: String
    abstract val membershipPlanId: String
    abstract val subscriberUid: String
    abstract val expiresOn: Instant
    abstract val isHidden: Boolean
    /**
     * Each subtype defaults this from expiresOn when it isn't given.
     */
    abstract val remindAt: Instant

    /**
     * The 86400-second default is 24 hours of absolute time, so daylight-saving changes don't
     * shift it.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class CloseToExpiration(
        override val id: String,
        override val targetUid: String,
        override val membershipPlanId: String,
        override val subscriberUid: String,
        override val expiresOn: Instant,
        override val isHidden: Boolean,
        // By default, remind one day before the subscription expires.
        override val remindAt: Instant = expiresOn.minusSeconds(86400),
    ) : SubscriptionReminder()

    /**
     * The reminder is due at the moment of expiry unless a remindAt is supplied.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Expired(
        override val id: String,
        override val targetUid: String,
        override val membershipPlanId: String,
        override val subscriberUid: String,
        override val expiresOn: Instant,
        override val isHidden: Boolean,
        override val remindAt: Instant = expiresOn,
    ) : SubscriptionReminder()
}
