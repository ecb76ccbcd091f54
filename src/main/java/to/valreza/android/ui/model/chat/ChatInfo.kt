/*
 * Immutable data class holding one chat entry's ids, sender uid, timestamp, status, optional
 * profile and display flags; localId and chatProfile may be null.
 */
package to.valreza.android.ui.model.chat

import to.valreza.android.db.model.chat.ChatStatus

data class ChatInfo(
    val id: String,
    val localId: String?,
    val fromUid: String,
    val isNotice: Boolean,
    val timeStamp: String,
    val isTimeStampVisible: Boolean,
    val status: ChatStatus,
    val chatProfile: ChatProfile?,
    val isHiddenOnFromUser: Boolean,
    val isMyMessage: Boolean,
    val isGroupMessage: Boolean,
)
