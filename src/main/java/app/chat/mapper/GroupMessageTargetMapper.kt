/*
 * Works out the audience of a group (notice channel) message from its chat id. Direct-message
 * chats give null. A subscriber audience names the membership plans it was sent to when the
 * message data carries targetPlanIds, and covers every plan otherwise.
 */
package app.chat.mapper

import chat.message.Message2
import javax.inject.Inject
import to.valreza.android.api.model.PublishMessageSubsTarget
import to.valreza.android.data.model.chat.GroupMessageTarget
import to.valreza.android.model.Cid
import to.valreza.android.model.NoticeChannelTarget
import to.valreza.android.utils.JsonUtils

class GroupMessageTargetMapper @Inject constructor() {
  fun map(cid: Cid, message: Message2): GroupMessageTarget? {
    if (cid !is Cid.NoticeCid) return null

    // Text sends store {"targetPlanIds": [...]} as data, and media set data carries the same key;
    // data without it (or not JSON at all) means every plan.
    val planIds = message.data?.rawData
      ?.let { runCatching { JsonUtils.fromJson2(it, PublishMessageSubsTarget::class.java) }.getOrNull() }
      ?.targetPlanIds
      ?.takeIf { it.isNotEmpty() }

    return when (cid.target) {
      NoticeChannelTarget.ALL -> GroupMessageTarget.All
      NoticeChannelTarget.FREE -> GroupMessageTarget.Free
      NoticeChannelTarget.VIP -> GroupMessageTarget.BookmarkedFan
      NoticeChannelTarget.SUBSCRIBER ->
        planIds?.let { GroupMessageTarget.Subscriber.SelectedMembership(it) }
          ?: GroupMessageTarget.Subscriber.AllMembership
      NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED ->
        planIds?.let { GroupMessageTarget.SubscriberWillBeExpired.SelectedMembership(it) }
          ?: GroupMessageTarget.SubscriberWillBeExpired.AllMembership
    }
  }
}
