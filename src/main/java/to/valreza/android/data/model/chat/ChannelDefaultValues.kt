/*
 * Holds a channel's default input text and media price in hearts.
 */
package to.valreza.android.data.model.chat

data class ChannelDefaultValues(
    val messageInput: String? = null,
    val mediaPriceInHeart: Int,
)
