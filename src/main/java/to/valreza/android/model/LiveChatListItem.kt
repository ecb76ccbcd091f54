/*
 * Models the entries of a live chat list as a sealed hierarchy of chat, gift, entrance, follow and
 * subscribe items. Every entry exposes an id, the sender uid, an observable nullable profile and a
 * creation instant, so a list can render or sort any item without knowing its kind. Code can use
 * an exhaustive `when` over the five subclasses.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
sealed class LiveChatListItem {
    abstract val id: String
    abstract val fromUid: String
    /**
     * Held as LiveData, so observers get updates, and the value may be null.
     */
    abstract val profile: LiveData<Profile?>
    abstract val createdAt: Instant

    @StabilityInferred(parameters = 0)
    data class Chat(
        override val id: String,
        override val fromUid: String,
        override val profile: LiveData<Profile?>,
        val isOwner: Boolean,
        val text: String,
        override val createdAt: Instant
    ) : LiveChatListItem()

    /**
     * The gift field uses the fully qualified type because, inside this class, `Gift` refers to
     * this nested class.
     */
    @StabilityInferred(parameters = 0)
    data class Gift(
        override val id: String,
        override val fromUid: String,
        override val profile: LiveData<Profile?>,
        val gift: LiveData<to.valreza.android.model.Gift?>,
        val text: String,
        val amount: Int,
        override val createdAt: Instant
    ) : LiveChatListItem()

    @StabilityInferred(parameters = 0)
    data class Entrance(
        override val id: String,
        override val fromUid: String,
        override val profile: LiveData<Profile?>,
        override val createdAt: Instant,
        val text: String,
    ) : LiveChatListItem()

    @StabilityInferred(parameters = 0)
    data class Follow(
        override val id: String,
        override val fromUid: String,
        override val profile: LiveData<Profile?>,
        override val createdAt: Instant,
        val text: String,
    ) : LiveChatListItem()

    /**
     * The plan title is kept apart from the text, so both are available to whoever renders the
     * item.
     */
    @StabilityInferred(parameters = 0)
    data class Subscribe(
        override val id: String,
        override val fromUid: String,
        override val profile: LiveData<Profile?>,
        override val createdAt: Instant,
        val membershipPlanTitle: String,
        val text: String,
    ) : LiveChatListItem()
}
