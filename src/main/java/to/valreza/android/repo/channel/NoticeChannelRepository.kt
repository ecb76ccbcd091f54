/*
 * Declares a suspend lookup for notice channel info, which may be null.
 */
package to.valreza.android.repo.channel

import to.valreza.android.model.NoticeChannelInfo

interface NoticeChannelRepository {
    suspend fun fetchNoticeChannel(): NoticeChannelInfo?
}
