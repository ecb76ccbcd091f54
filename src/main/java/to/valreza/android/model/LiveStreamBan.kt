/*
 * Models a moderation action against one user in one live stream. Each subclass fixes its own
 * type, and a kick-out always reports SESSION duration because it takes no duration argument.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class LiveStreamBan {
    abstract val liveId: String
    abstract val targetUid: String
    abstract val type: LiveStreamBanType
    abstract val duration: LiveStreamChatBanDuration

    @StabilityInferred(parameters = 0)
    data class ChatBan(
        override val liveId: String,
        override val targetUid: String,
        override val duration: LiveStreamChatBanDuration,
    ) : LiveStreamBan() {
        /**
         * Type is derived rather than passed in, so a ChatBan can never carry KICK_OUT.
         */
        override val type: LiveStreamBanType
            get() = LiveStreamBanType.CHAT
    }

    @StabilityInferred(parameters = 0)
    data class KickOut(
        override val liveId: String,
        override val targetUid: String,
    ) : LiveStreamBan() {
        override val type: LiveStreamBanType
            get() = LiveStreamBanType.KICK_OUT

        override val duration: LiveStreamChatBanDuration
            get() = LiveStreamChatBanDuration.SESSION
    }
}
