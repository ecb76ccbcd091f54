/*
 * Holds one subscription nearing expiry as a Room row that can also be parcelled and read by
 * Moshi. buildId joins the identifying fields with hyphens, for example "a-p-s-1000" for an expiry
 * at epoch millisecond 1000.
 */
package to.valreza.android.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
@Entity
@Parcelize
data class SubscriptionCloseToExpiry(
  @PrimaryKey
  val id: String,
  val targetUid: String,
  val membershipPlanId: String,
  val subscriberUid: String,
  val expiresOn: Instant,
  val isHidden: Boolean
): Parcelable {

  companion object {
    fun buildId(
      targetUid: String,
      membershipPlanId: String,
      subscriberUid: String,
      expiresOn: Instant,
    ) = "$targetUid-$membershipPlanId-$subscriberUid-${expiresOn.toEpochMilli()}"
  }
}
