/*
 * Turns a moderation menu choice into a LiveStreamBan for one watcher of one live stream, sends it
 * through the repository and returns the LiveStreamBanItem it yields.
 */
package to.valreza.android.repo

import to.valreza.android.model.LiveBanMenuItem
import to.valreza.android.model.LiveStreamBan
import to.valreza.android.model.LiveStreamBanItem
import to.valreza.android.model.LiveStreamChatBanDuration

internal suspend fun banLiveStreamWatcherOnMenu(
    menuItem: LiveBanMenuItem,
    liveId: String,
    targetUid: String,
    repository: LiveRepository
): LiveStreamBanItem {
    // The when has no else branch, so it compiles only while it covers every LiveBanMenuItem, and
    // a new menu item forces a mapping here; both chat-ban items map to ChatBan and differ only in
    // duration.
    val liveStreamBanItem: LiveStreamBan = when (menuItem) {
        is LiveBanMenuItem.KickOut -> LiveStreamBan.KickOut(
            liveId = liveId,
            targetUid = targetUid
        )
        is LiveBanMenuItem.ChatBan5m -> LiveStreamBan.ChatBan(
            liveId = liveId,
            targetUid = targetUid,
            duration = LiveStreamChatBanDuration.MINUTES_5
        )
        is LiveBanMenuItem.ChatBanSession -> LiveStreamBan.ChatBan(
            liveId = liveId,
            targetUid = targetUid,
            duration = LiveStreamChatBanDuration.SESSION
        )
    }
    // Suspends until the repository call finishes; anything it throws reaches the caller
    // unchanged.
    return repository.banLiveStreamWatcher(liveStreamBanItem)
}
