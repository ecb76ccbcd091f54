/*
 * Holds the server's answer to joining an Agora live stream and maps it into the app's
 * LiveStreamJoinAgoraResult.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.AgoraAuthInfo
import to.valreza.android.model.LiveStreamJoinAgoraResult

/**
 * Agoraライブ配信への参加のレスポンス
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public data class JoinLiveStreamAgoraResponse(
  /**
   * 参加者数の概要
   */
  val counts: LiveStreamCountResponse,
  val watcher: LiveStreamWatcherResponse,
  val subscribeToken: String,
  val livestream: LiveStreamAgoraResponse,
) {
  /**
   * agoraChannelId may be null in livestream; error() then throws IllegalStateException, so every
   * result carries a channel id. The other parts are converted by their own methods.
   */
  public fun toLiveStreamJoinResult(): LiveStreamJoinAgoraResult {
    return LiveStreamJoinAgoraResult(
      agoraAuthInfo = AgoraAuthInfo(
        channelId = livestream.agoraChannelId
          ?: error("invalid JoinLiveStreamAgoraResponse, agoraChannelId"),
        token = subscribeToken,
      ),
      livestream = livestream.toLiveStreamInfoExtended(),
      watcher = watcher.toLiveStreamWatcher(),
      count = counts.toLiveStreamCount(),
    )
  }
}
