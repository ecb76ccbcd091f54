/*
 * Bundles the stream details, Agora auth info, watcher and count into one result that Moshi reads
 * with an adapter made for this class.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class LiveStreamJoinAgoraResult(
  val livestream: LiveStreamInfoExtended,
  val agoraAuthInfo: AgoraAuthInfo,
  val watcher: LiveStreamWatcher,
  val count: LiveStreamCount,
)
