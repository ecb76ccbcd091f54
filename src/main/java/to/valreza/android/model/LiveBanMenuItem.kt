/*
 * Defines the fixed set of ban actions shown in a live moderation menu, each a data class whose
 * colours, icon, group and string resource are preset by default. Each subtype's build reads the
 * displayed title from the same string resource its titleRes names. Callers should therefore
 * create items through build, because the bare constructor leaves title empty.
 */
package to.valreza.android.model

import android.content.Context
import to.valreza.android.R
import to.valreza.android.utils.MenuItemInfo

sealed class LiveBanMenuItem : MenuItemInfo, TitleRes {
    /**
     * Every subtype overrides this with its own default string id, which build also uses for
     * title.
     */
    override abstract val titleRes: Int

    /**
     * Grey styling with group 0, the group it shares with ChatBanSession.
     */
    data class ChatBan5m(
        override val title: String = "",
        override val textColor: Int = R.color.gray100,
        override val icon: Int = R.drawable.ic_block,
        override val iconColor: Int = R.color.gray100,
        override val groupId: Int = 0,
        override val titleRes: Int = R.string.live_cast_ban_menu_chat_5m
    ) : LiveBanMenuItem() {
        companion object {
            fun build(context: Context) = ChatBan5m(
                title = context.getString(R.string.live_cast_ban_menu_chat_5m)
            )
        }
    }

    data class ChatBanSession(
        override val title: String = "",
        override val textColor: Int = R.color.red100,
        override val icon: Int = R.drawable.ic_block,
        override val iconColor: Int = R.color.red100,
        override val groupId: Int = 0,
        override val titleRes: Int = R.string.live_cast_ban_menu_chat_session
    ) : LiveBanMenuItem() {

        companion object {
            fun build(context: Context) = ChatBanSession(
                title = context.getString(R.string.live_cast_ban_menu_chat_session)
            )
        }
    }

    /**
     * The only item in group 1, apart from the two chat bans.
     */
    data class KickOut(
        override val title: String = "",
        override val textColor: Int = R.color.red100,
        override val icon: Int = R.drawable.ic_block,
        override val iconColor: Int = R.color.red100,
        override val groupId: Int = 1,
        override val titleRes: Int = R.string.live_cast_ban_menu_kick_out,
    ) : LiveBanMenuItem() {
        companion object {
            fun build(context: Context) = KickOut(
                title = context.getString(R.string.live_cast_ban_menu_kick_out)
            )
        }
    }
}
