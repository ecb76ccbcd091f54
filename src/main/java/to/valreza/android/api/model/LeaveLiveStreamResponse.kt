/*
 * Carries one required LiveStreamWatcherResponse under the watcher key, which Moshi maps.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveLiveStreamResponse(
  val watcher: LiveStreamWatcherResponse,
)
