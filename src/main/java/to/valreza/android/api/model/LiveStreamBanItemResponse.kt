/*
 * Holds one ban record as received from JSON and converts it into the app's LiveStreamBanItem
 * model.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.LiveStreamBan
import to.valreza.android.model.LiveStreamBanItem
import to.valreza.android.model.LiveStreamBanType
import to.valreza.android.model.LiveStreamChatBanDuration

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class LiveStreamBanItemResponse(
  val id: String,
  val liveId: String,
  val bannedUid: String,
  val banType: String,
  val bannedDuration: String? = null
) {
  /**
   * banType is matched against each LiveStreamBanType id, and for CHAT only, bannedDuration is
   * matched against the LiveStreamChatBanDuration ids. An unmatched value throws
   * IllegalStateException through error(), and KICK_OUT ignores bannedDuration.
   */
  fun toLiveStreamBanItem(): LiveStreamBanItem {
    val type = LiveStreamBanType.values().firstOrNull { it.id == banType }
        ?: error("invalid LiveStreamBanType, banType: $banType")
    // The when has no else branch, so a new LiveStreamBanType will not compile until it is handled
    // here.
    val lsb = when (type) {
      LiveStreamBanType.CHAT -> {
        val dur = LiveStreamChatBanDuration.values().firstOrNull { it.id == bannedDuration }
            ?: error("invalid LiveStreamChatBanDuration, bannedDuration: $bannedDuration")
        LiveStreamBan.ChatBan(liveId, bannedUid, dur)
      }
      LiveStreamBanType.KICK_OUT -> LiveStreamBan.KickOut(liveId, bannedUid)
    }
    return LiveStreamBanItem(id, lsb)
  }
}
